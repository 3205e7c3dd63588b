package com.ixriro.iflydownandroid.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewbinding.ViewBinding
import com.ixriro.iflydownandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {

    @Test
    fun everyBindingInflatesItsLayoutWithAllItsViews() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(R.style.AppTheme)
        }.create().get()
        // The nav graphs of the nav hosts name screens that later work writes; until a class is
        // there, a plain fragment takes its place so that the host can start.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try {
                    super.instantiate(classLoader, className)
                } catch (e: Fragment.InstantiationException) {
                    Fragment()
                }
        }
        val inflater = activity.layoutInflater
        val mapperBuilt = runCatching { Class.forName("androidx.databinding.DataBinderMapperImpl") }.isSuccess
        val names = File("target/classes/com/ixriro/iflydownandroid/databinding").list()!!
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        assertTrue(names.size > 100)
        for (name in names) {
            val cls = Class.forName("com.ixriro.iflydownandroid.databinding.$name")
            val binding = try {
                when {
                    // Merge layouts are inflated into the parent they are given.
                    cls.methods.none { it.name == "inflate" && it.parameterCount == 1 } ->
                        cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                            .invoke(null, inflater, FrameLayout(activity))
                    // Data bindings reach their class through the app's mapper; while the mapper is
                    // out of the build, this does what the mapper does with the inflated root.
                    ViewDataBinding::class.java.isAssignableFrom(cls) && !mapperBuilt -> {
                        val layout = name.removeSuffix("Binding").replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase()
                        val root = inflater.inflate(R.layout::class.java.getField(layout).getInt(null), null)
                        assertEquals(name, "layout/${layout}_0", root.tag)
                        Class.forName(cls.name + "Impl").getConstructor(androidx.databinding.DataBindingComponent::class.java, View::class.java)
                            .newInstance(null, root)
                    }
                    else -> cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                } as ViewBinding
            } catch (e: Exception) {
                throw AssertionError(name, e.cause ?: e)
            }
            assertNotNull(name, binding.root)
            for (field in cls.fields.filter { !Modifier.isStatic(it.modifiers) && it.declaringClass == cls }) {
                assertNotNull("$name.${field.name}", field.get(binding))
            }
        }
    }
}

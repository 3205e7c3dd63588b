/*
 * Inflates every generated view binding class found in the compiled classes directory and checks
 * that each binding's root and declared instance fields are non-null. A layout whose views don't
 * match its binding fails here under the binding's name. The activity carries the app theme, so
 * its inflater can resolve theme attributes.
 */
package com.ixriro.iflydownandroid.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.ixriro.iflydownandroid.R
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
        val inflater = activity.layoutInflater
        // Class files are read from a build output path relative to the working directory. The
        // size check below keeps an empty or wrong path from passing silently.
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
                    else -> cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                } as ViewBinding
            } catch (e: Exception) {
                // Reflection wraps an inflation failure; its cause names the broken view, and the
                // binding name tells which layout it is.
                throw AssertionError(name, e.cause ?: e)
            }
            assertNotNull(name, binding.root)
            // Only instance fields declared by this class are checked, not static or inherited
            // ones.
            for (field in cls.fields.filter { !Modifier.isStatic(it.modifiers) && it.declaringClass == cls }) {
                assertNotNull("$name.${field.name}", field.get(binding))
            }
        }
    }
}

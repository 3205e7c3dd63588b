/*
 * Builds an activity's layout from the binding class given as its first type argument, then runs
 * the setup steps in a fixed order. onCreate inflates the binding by reflection, sets its root as
 * the content view and passes that root to initView, followed by initObserver, initViewListener
 * and initData. The toast helpers show the given text, the loading hooks do nothing, and the
 * status bar and density hooks return constants that subclasses may override.
 */
package com.ixriro.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

abstract class BaseDBActivity<VB: ViewDataBinding>: IMainActivity(), IBaseActivity {
    lateinit var mBinding: VB

    private fun initDataBinding() {
        //创建泛型对应的ViewBinding
        val superClass = javaClass.genericSuperclass
        if (superClass is ParameterizedType) {
            try {
                // This only runs when the direct superclass carries the type argument; otherwise
                // mBinding stays unset and the initView call below throws.
                val viewBindingClass = superClass.actualTypeArguments[0] as Class<*>
                viewBindingClass.getMethod("inflate", LayoutInflater::class.java).also {
                    mBinding =  it.invoke(null, layoutInflater) as VB
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw IllegalStateException("Cannot inflate binding for ${javaClass.name}", e)
            }
            mBinding.apply {
                setContentView(root)
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        initView(mBinding.root)
        // If initView called finish(), the remaining setup steps are skipped.
        if (isFinishing) return
        initObserver()
        initViewListener()
        initData()
    }
    override fun showLoading() {
    }

    override fun showToast(info: String?) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show()
    }

    override fun showToastLong(info: String?) {
        Toast.makeText(this, info, Toast.LENGTH_LONG).show()
    }

    override fun dismissLoading() {
    }


   open fun isCustomDensity() : Boolean{
        return true
    }

    /**
     * bar 是否是透明
     */
    open fun isTranslateStatusBar() : Boolean{
        return false
    }

}

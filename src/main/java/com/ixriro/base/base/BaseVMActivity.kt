/*
 * Combines a binding inflated by reflection with a ViewModel resolved from the second type
 * argument. onCreate first inflates the binding and sets it as the content view. It then obtains
 * the ViewModel, binds it to the layout and starts it. Only after that does it run initView,
 * initObserver, initViewListener and initData, so those steps can use both mBinding and
 * mViewModel.
 */
package com.ixriro.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseVMActivity<VB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity(),
    IBaseActivity {
    lateinit var mBinding: VB
    lateinit var mViewModel: VM

    private fun initDataBinding() {
        //创建泛型对应的ViewBinding
        val superClass = javaClass.genericSuperclass
        if (superClass is ParameterizedType) {
            try {
                val viewBindingClass = superClass.actualTypeArguments[0] as Class<*>
                viewBindingClass.getMethod("inflate", LayoutInflater::class.java).also {
                    mBinding = it.invoke(null, layoutInflater) as VB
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

    private fun initViewModel() {
        //创建泛型对应的ViewModel
        val superClass = javaClass.genericSuperclass as ParameterizedType
        val modelClazz = superClass.actualTypeArguments[1] //获取第二个类型参数的真实类型
        // The provider is scoped to this activity. After a configuration change it returns the
        // same ViewModel instance, and start() runs on it again.
        mViewModel = ViewModelProvider(this).get(modelClazz as Class<VM>)
        // Binding variable id 0 receives the ViewModel. Setting lifecycleOwner lets LiveData read
        // in the layout update the views.
        mBinding.setVariable(0, mViewModel)
        mBinding.lifecycleOwner = this
        mViewModel.start()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        initViewModel()
        initView(mBinding.root)
        initObserver()
        initViewListener()
        initData()
    }

    override fun showToast(info: String?) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show()
    }

    override fun showToastLong(info: String?) {
        Toast.makeText(this, info, Toast.LENGTH_LONG).show()
    }

    override fun dismissLoading() {
    }

    /**
     * 是否沉浸式状态栏
     */
    open fun isTranslateStatusBar() : Boolean{
        return false
    }

    open fun isCustomDensity() : Boolean{
        return true
    }

    override fun showLoading() {

    }

}

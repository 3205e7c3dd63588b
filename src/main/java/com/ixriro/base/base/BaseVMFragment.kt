/*
 * Fragment counterpart that inflates a binding from the first type argument and attaches a
 * ViewModel from the second. onCreateView builds the view through the generated
 * inflate(LayoutInflater, ViewGroup, boolean) method, found by reflection, and ties the binding to
 * the view lifecycle. onViewCreated then resolves the ViewModel before running initView,
 * initObserver, initViewListener and initData, so every step sees both fields set.
 */
package com.ixriro.base.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseVMFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment(),
    IBaseFragment {
    lateinit var mBinding: VB
    lateinit var mViewModel: VM

    /**
     * 是否第一次加载
     */
    private var mIsFirstLoad = true

    private fun initViewModel() {
        val superClass = javaClass.genericSuperclass as ParameterizedType
        val modelClazz = superClass.actualTypeArguments[1] //获取第二个类型参数的真实类型
        // ViewModelProvider(this) scopes the ViewModel to the fragment rather than its activity.
        // It therefore outlives view recreation, and the same instance is bound again each time
        // onViewCreated runs. Unlike the activity base, start() is not called here.
        mViewModel = ViewModelProvider(this).get(modelClazz as Class<VM>)
        mBinding.setVariable(0, mViewModel)
    }

    /**
     * Sets the lifecycle owner and the ViewModel variable together, so both mBinding and
     * mViewModel must already be initialized.
     */
    private fun setupDataBinding() {
        mBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            setVariable(0, mViewModel)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val superClass = javaClass.genericSuperclass
        if (superClass is ParameterizedType) {
            try {
                val viewBindingClass = superClass.actualTypeArguments[0] as Class<*>
                viewBindingClass.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java,

                    ).also {
                    mBinding =
                        it.invoke(null, layoutInflater, container, false) as VB
                    // The view lifecycle owner stops layout observers when the view is destroyed,
                    // even though the fragment may remain on the back stack.
                    mBinding.lifecycleOwner = viewLifecycleOwner;

                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw IllegalStateException("Cannot inflate binding for ${javaClass.name}", e)
            }

        }
        // Without a parameterized direct superclass, mBinding is never assigned and this read
        // throws.
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mIsFirstLoad = true;
        initViewModel()
        initView(view)
        initObserver()
        initViewListener()
        initData()

    }

    override fun showLoading() {

    }

    override fun showToast(info: String?) {
        Toast.makeText(activity, info, Toast.LENGTH_SHORT).show()
    }

    override fun showToastLong(info: String?) {
        Toast.makeText(activity, info, Toast.LENGTH_LONG).show()
    }

    override fun dismissLoading() {

    }

    open fun lazyLoadData(){

    }
}

/*
 * Creates a fragment's view from the binding class given as its first type argument, then runs
 * setup once the view exists. onCreateView finds the generated static inflate(LayoutInflater,
 * ViewGroup, boolean) by reflection, inflates without attaching to the container, and ties the
 * binding to the view lifecycle. onViewCreated then calls initView, initObserver, initViewListener
 * and initData in that order each time the view is recreated.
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
import java.lang.reflect.ParameterizedType

abstract class BaseDBFragment<VB: ViewDataBinding> : Fragment() , IBaseFragment {
    lateinit var mBinding: VB

    /**
     * 是否第一次加载
     */
    private var mIsFirstLoad = true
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
                // Passing false leaves attaching the view to the fragment manager. Any reflection
                // or cast failure is rethrown as IllegalStateException naming the concrete class.
                viewBindingClass.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java,

                    ).also {
                    mBinding =
                        it.invoke(null, layoutInflater, container, false) as VB
                    // The view lifecycle owner stops LiveData bindings when the view is destroyed,
                    // even while the fragment itself stays alive, for example on the back stack.
                    mBinding.lifecycleOwner = viewLifecycleOwner;

                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw IllegalStateException("Cannot inflate binding for ${javaClass.name}", e)
            }

        }
        // If the direct superclass is not parameterized, mBinding was never assigned and this read
        // throws.
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mIsFirstLoad = true;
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

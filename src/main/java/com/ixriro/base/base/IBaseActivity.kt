package com.ixriro.base.base

import android.view.View

/**
 * The steps every base activity runs once its binding is set as content, in this order:
 * initView, initObserver, initViewListener, initData.
 */
interface IBaseActivity {
    fun initView(root: View)

    fun initObserver()

    fun initViewListener()

    fun initData()

    fun showLoading()

    fun showToast(info: String?)

    fun showToastLong(info: String?)

    fun dismissLoading()
}

package com.ixriro.base.base

import android.view.View

/**
 * The steps every base fragment runs once its view is created, as in IBaseActivity; onSwitchTab
 * is called when its page is selected again.
 */
interface IBaseFragment {
    fun initView(root: View)

    fun initObserver()

    fun initViewListener()

    fun initData()

    fun showLoading()

    fun showToast(info: String?)

    fun showToastLong(info: String?)

    fun dismissLoading()

    fun onSwitchTab() {
    }
}

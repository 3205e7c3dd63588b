/*
 * Sets up the account screen: the toolbar gets its title and a back action that closes the
 * activity, and on creation the activity gets an AccountViewModel, observes its account item and
 * places either AccountFragment or AccountLoginFragment into frame_layout. queryAccount is what
 * asks the view model to load the account that the observer then receives.
 */
package com.ixriro.iflydownandroid.ui.more.settings

import android.os.Bundle
import android.view.View

import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider

import com.ixriro.base.base.BaseDBActivity
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.viewmodel.AccountViewModel
import com.ixriro.iflydownandroid.databinding.ActivityAccountBinding

class AccountActivity: BaseDBActivity<ActivityAccountBinding>() {

    lateinit var accountViewModel: AccountViewModel

    override fun initView(root: View) {
        mBinding.accountToolbar.title = getString(R.string.text_account)

    }

    override fun initViewListener() {
        mBinding.accountToolbar.setNavigationOnClickListener { finish() }
    }

    override fun initObserver() {
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider ties the AccountViewModel to this activity, so the same instance is
        // returned across configuration changes.
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        accountViewModel.getAccountItem.observe(this){
            // A restored activity already has its fragment back
            if (savedInstanceState == null) {
                // A null item and an item whose loginState is false both lead to the login
                // fragment.
                if (it != null && it.loginState) {
                    // allowStateLoss lets the commit go ahead when the observer fires after the
                    // activity state was saved, instead of throwing, at the cost of the
                    // transaction possibly not being restored.
                    supportFragmentManager.commit(allowStateLoss = true) {
                        add(R.id.frame_layout, AccountFragment())
                    }
                } else {
                    supportFragmentManager.commit(allowStateLoss = true) {
                        add(R.id.frame_layout, AccountLoginFragment())
                    }
                }
            }
        }
        accountViewModel.queryAccount()


    }
}

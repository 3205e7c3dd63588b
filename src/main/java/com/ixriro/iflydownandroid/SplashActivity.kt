/*
 * Splash screen that waits one second, then opens RealMainActivity with INTENT_KEY_INDEX set to 0
 * and finishes itself; the other BaseDBActivity hooks are empty.
 */
package com.ixriro.iflydownandroid

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ixriro.base.base.BaseDBActivity
import com.ixriro.iflydownandroid.databinding.ActivitySplashBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseDBActivity<ActivitySplashBinding>() {

    override fun initView(root: View) {
        lifecycleScope.launch {
            // delay suspends without blocking, and if the activity is destroyed first the scope is
            // cancelled and no navigation happens.
            delay(1000)
            startActivity(Intent(this@SplashActivity, RealMainActivity::class.java).apply {
                putExtra(RealMainActivity.INTENT_KEY_INDEX, 0)
            })
            // Finishing removes the splash from the back stack, so Back from the main screen does
            // not return here.
            finish()
        }

    }

    override fun initData() {

    }

    override fun initViewListener() {

    }

    override fun initObserver() {
    }

}

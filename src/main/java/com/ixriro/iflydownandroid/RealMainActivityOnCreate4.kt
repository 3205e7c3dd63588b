/*
 * Observer callback for a nullable AccountItem: a non-null item triggers accountViewModel.checkPro
 * with its username and device identifier, then activity.onCreate4 on the IO dispatcher; null does
 * nothing.
 */
package com.ixriro.iflydownandroid

import androidx.lifecycle.lifecycleScope
import com.ixriro.iflydownandroid.database.models.AccountItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RealMainActivityOnCreate4(private val activity: RealMainActivity) : Function1<AccountItem?, Unit> {
    override fun invoke(it: AccountItem?) {
        if (it != null) {
            activity.accountViewModel.checkPro(it.username, it.deviceIdentifier)
            // The coroutine belongs to the activity's lifecycleScope, so it is cancelled if the
            // activity is destroyed before it finishes.
            activity.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    activity.onCreate4(activity)
                }
            }
        }
    }
}

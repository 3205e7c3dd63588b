/*
 * Shows a notice that can't be cancelled when the result is restricted. Its OK button uses click
 * id 2, which requeues the running downloads and ends the app; a false result does nothing.
 */
package com.ixriro.iflydownandroid

import com.google.android.material.dialog.MaterialAlertDialogBuilder

class RealMainActivityPolicyHandler(
    private val activity: RealMainActivity

) : (Boolean) -> Unit {

    override fun invoke(isRestricted: Boolean) {
        if (isRestricted) {
            MaterialAlertDialogBuilder(activity).setMessage(activity.getString(R.string.text_sorry_due_to_policy_reasons))
                .setPositiveButton(activity.getString(R.string.ok), RealMainActivityClickListener(activity, 2))
                .setCancelable(false).show()
        }
    }

}

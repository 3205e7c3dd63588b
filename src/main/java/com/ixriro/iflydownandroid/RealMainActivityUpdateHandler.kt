/*
 * Shows the upgrade dialog for the given app info and passes its mustUpdate flag on to the dialog.
 * Any exception thrown while building or showing the dialog is caught and dropped.
 */
package com.ixriro.iflydownandroid

import com.ixriro.iflydownandroid.database.models.UpdateAppBean
import com.ixriro.iflydownandroid.ui.dialog.UpgradeDialog

class RealMainActivityUpdateHandler(
    private val activity: RealMainActivity
) : (UpdateAppBean) -> Unit {
    override fun invoke(apkBean: UpdateAppBean) {
        try {
            UpgradeDialog().also {
                it.apkBean = apkBean
                it.mustUpdate = apkBean.mustUpdate
            }.show(activity.supportFragmentManager, "UpgradeDialog")
        } catch (e: Exception) {
        }
    }

}

/*
 * Runs one of three actions when a dialog is cancelled, picked by the integer type given at
 * construction, with target cast to what that branch needs: a no-argument function to invoke, the
 * main activity to notify, or the share activity to close. A target of the wrong type throws
 * ClassCastException only at cancel time.
 */
package com.ixriro.iflydownandroid.util

import android.content.DialogInterface
import com.ixriro.iflydownandroid.RealMainActivity
import com.ixriro.iflydownandroid.receiver.ShareActivity
import kotlin.system.exitProcess

class UiUtilCancelListener(
    val target: Any?,
    val type: Int
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val closed = target as () -> Unit
                closed.invoke()
            }
            1 -> RealMainActivity.onDialogCancelled(target as RealMainActivity, dialog)
            else -> {
                val activity = target as ShareActivity
                // Any type other than 0 or 1 lands here, finishing the task's activities and then
                // ending the whole process.
                activity.finishAffinity()
                exitProcess(0)
            }
        }
    }
}

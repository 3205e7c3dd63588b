/*
 * Handles a long press on one entry button by asking for delete confirmation with the button's
 * label, then removing that entry's view from its layout once confirmed.
 */
package com.ixriro.iflydownandroid.util

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref

class UiUtilDeleteLongClickListener(
    activity: FragmentActivity,
    val button: Button,
    val linearLayout: LinearLayout,
    val itemView: View,
    val dialog: Ref.ObjectRef<AlertDialog?>
) : View.OnLongClickListener {

    val activity: Activity = activity

    override fun onLongClick(view: View?): Boolean {
        UiUtil.showGenericDeleteDialog(activity, button.text.toString()) {
            linearLayout.removeView(itemView)
            // Close the dialog once nothing is left in it
            if (linearLayout.childCount == 0) {
                // The dialog is read from the Ref only when the confirmation runs, so a null
                // element simply skips the dismiss.
                dialog.element?.dismiss()
            }
        }
        // Returning true consumes the long press so no ordinary click follows it.
        return true
    }
}

/*
 * Shows a non-cancelable confirmation dialog whose view is inflated once in onCreate and then
 * handed to the dialog in setupDialog, so onCreate must run first. The title and content replace
 * the layout's text only when they are non-empty. Confirm and cancel each run their callback and
 * then dismiss. onStart stretches the window to full width.
 */
package com.ixriro.iflydownandroid.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import com.ixriro.iflydownandroid.R

class ConfirmDialog(
    val title: String?,
    val content: String?,
    val onConfirm: () -> Unit
) : AppCompatDialogFragment() {

    /**
     * Used when the framework recreates the fragment: title and content are null, so the layout's
     * own text stays, and confirm only dismisses.
     */
    constructor() : this(null, null, {})

    /**
     * This is not a constructor parameter, so cancel always runs this empty lambda before
     * dismissing.
     */
    val onCancel: () -> Unit = {}
    private lateinit var view: View
    lateinit var tvTitle: TextView
    lateinit var tvContent: TextView
    lateinit var tvCancel: TextView
    lateinit var tvConfirm: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; setupDialog later sets this view as the dialog's content.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null)
        tvTitle = view.findViewById<TextView>(R.id.tv_title)!!
        tvContent = view.findViewById<TextView>(R.id.tv_content)!!
        tvCancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)!!

        if (title.isNullOrEmpty().not()) {
            tvTitle.text = title
        }
        if (content.isNullOrEmpty().not()) {
            tvContent.text = content
        }

        tvConfirm.setOnClickListener {
            onConfirm()
            dismiss()
        }

        tvCancel.setOnClickListener {
            onCancel()
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clearing the window background leaves only what the inflated layout draws.
        dialog?.window?.setBackgroundDrawable(null)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        with(DisplayMetrics()) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Back presses and outside taps cannot dismiss the dialog; only the two buttons can.
        dialog.setCancelable(false)
        dialog.setContentView(view)
    }
}

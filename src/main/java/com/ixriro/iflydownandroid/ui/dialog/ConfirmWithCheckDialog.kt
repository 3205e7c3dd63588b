/*
 * Shows a non-cancelable confirmation dialog whose content line can be tapped to toggle like a
 * check box, and passes that selected state to onConfirm. As in the plain variant, the view is
 * inflated in onCreate and attached in setupDialog. If both title and content are empty, the
 * dialog dismisses itself before any listeners are wired. Otherwise confirm passes the selection
 * and dismisses when allowed, and cancel runs onCancel and then dismisses.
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

class ConfirmWithCheckDialog(
    val title: String,
    val content: String?,
    val onConfirm: (Boolean) -> Unit = {},
    val onCancel: () -> Unit = {}
) : AppCompatDialogFragment() {

    // Both strings are empty here, so a recreated instance takes the self-dismiss path in
    // onCreate.
    constructor() : this("", "", {}, {})


    private lateinit var view: View
    lateinit var tvTitle: TextView
    lateinit var tvContent: TextView
    lateinit var tvCancel: TextView
    lateinit var tvConfirm: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before the emptiness check, so setupDialog still has a view even when onCreate
        // returns early.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_common_with_check, null)
        tvTitle = view.findViewById(R.id.tv_title)
        tvContent = view.findViewById(R.id.tv_content)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvConfirm = view.findViewById(R.id.tv_confirm)

        if (title.isEmpty() && content.isNullOrEmpty()) {
            dismiss()
            return
        }

        if (title.isNotEmpty()) {
            tvTitle.text = title
        }
        if (content.isNullOrEmpty().not()) {
            tvContent.text = content
            tvContent.visibility = View.VISIBLE
        } else {
            // A hidden content line cannot be tapped, so its selected state keeps whatever value
            // it started with.
            tvContent.visibility = View.GONE
        }

        tvConfirm.setOnClickListener {
            // The selected state of the content view acts as the check box
            onConfirm(tvContent.isSelected)
            // onConfirm may detach this fragment, or it may run after the host has saved state.
            // Dismissing at that point would commit a fragment transaction after state loss, which
            // throws.
            if (isAdded.not() || isStateSaved) return@setOnClickListener
            dismiss()
        }

        tvCancel.setOnClickListener {
            onCancel()
            dismiss()
        }
        tvContent.setOnClickListener {
            // Each tap flips the flag, so two taps restore the earlier state.
            tvContent.isSelected = tvContent.isSelected.not()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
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
        dialog.setCancelable(false)
        dialog.setContentView(view)
    }
}

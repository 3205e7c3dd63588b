package com.ixriro.iflydownandroid.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixriro.iflydownandroid.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydownandroid.database.viewmodel.ResultViewModel
import com.ixriro.iflydownandroid.databinding.LoadingViewBinding

/**
 * The spinner shown while a login or a search runs. The screen that shows it hands over the view
 * models doing the work; backing out of the dialog cancels their running queries and runs [onCancelled].
 */
class LoadingDialog : DialogFragment() {
    var commonServiceViewModel: CommonServiceViewModel? = null
    var resultViewModel: ResultViewModel? = null
    var onCancelled: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LoadingViewBinding.inflate(inflater, container, false).root

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        commonServiceViewModel?.cancelYoutubeiQueryJob()
        resultViewModel?.cancelQueries()
        onCancelled?.invoke()
    }
}

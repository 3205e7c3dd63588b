/*
 * Handles the download button. If a format is chosen, the item is either queued for download or
 * the user is offered Pro. Which one depends on the item's Pro flag, the account's login and Pro
 * state, and the download limit. If no format is chosen, a hint is shown and the function returns
 * early. Otherwise the dialog is dismissed on the main thread afterwards.
 */
package com.ixriro.iflydownandroid.ui.downloaddialog

import com.ixriro.iflydownandroid.UserManager

import com.blankj.utilcode.util.ToastUtils
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.receiver.ShareActivity
import com.ixriro.iflydownandroid.ui.dialog.BuyProDialogFragment

import androidx.navigation.fragment.NavHostFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 处理下载按钮点击逻辑
 */
internal suspend fun DownloadBottomSheetSimpleDialog.handleDownloadClick() {
    val item = getDownloadItem()

    if (item?.format != null) {
        val currentAccount = UserManager.account
        val isPro = currentAccount != null && currentAccount.loginState && currentAccount.pro
        // Pro 资源且已是 Pro 用户可直接下载；否则 Pro 资源或已达下载上限时需购买 Pro
        val canDownload = item.needPro && isPro

        // For example, a non-Pro item with the limit not reached downloads and is counted, while a
        // Pro item for a logged-out user goes to purchase; checkReachDownloadLimit is only called
        // for non-Pro items.
        if (canDownload || !(item.needPro || UserManager.checkReachDownloadLimit())) {
            UserManager.countDownload()
            downloadAndDismiss(item)
        } else {
            showBuyProDialog(item)
        }
    } else {
        ToastUtils.showShort(R.string.text_please_select_the_resource_format_first)
        return
    }

    // This also runs after the purchase dialog opens; the guard skips dismiss on a detached or
    // state-saved fragment.
    withContext(Dispatchers.Main) {
        if (isAdded && !isStateSaved) {
            dismiss()
        }
    }
}

/**
 * 开始下载并关闭对话框
 */
private suspend fun DownloadBottomSheetSimpleDialog.downloadAndDismiss(item: DownloadItem) {
    ToastUtils.showShort(getString(R.string.text_resources_have_started_to_download))

    // Pending item and format updates are cancelled before the item is queued.
    withContext(Dispatchers.IO) {
        resultViewModel.cancelUpdateItemData()
        resultViewModel.cancelUpdateFormatsItemData()
        downloadViewModel.queueDownloads(listOf(item))
    }

    dismiss()
}

/**
 * 显示购买 Pro 对话框
 */
private fun DownloadBottomSheetSimpleDialog.showBuyProDialog(item: DownloadItem) {
    // Inside ShareActivity the purchase screen is reached through the navigation graph.
    if (activity is ShareActivity) {
        NavHostFragment.findNavController(this).navigate(
            R.id.action_downloadBottomSheetSimpleDialog_to_buyProDialogFragment
        )
    } else {
        BuyProDialogFragment.newInstance(item.needPro).show(
            parentFragmentManager,
            "BuyProDialogFragment"
        )
    }
}

/*
 * Passes download UI state to UiUtil.handleDownloadsResponse with the host activity, its scope,
 * fragment manager and both view models. Any exception, including one from requireActivity when
 * the dialog is detached, comes back as a failed Result.
 */
package com.ixriro.iflydownandroid.ui.downloaddialog

import androidx.lifecycle.lifecycleScope

import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.util.UiUtil

/**
 * 显示下载响应结果
 * @param downloadsData 下载 UI 状态数据
 * @return Result<Unit> 处理结果
 */
private fun DownloadBottomSheetSimpleDialog.showDownloadsResponse(downloadsData: DownloadViewModel.DownloadsUiState): Result<Unit> {
    return runCatching {
        UiUtil.handleDownloadsResponse(
            requireActivity(),
            requireActivity().lifecycleScope,
            requireActivity().supportFragmentManager,
            downloadsData,
            downloadViewModel,
            historyViewModel
        )
    }
}

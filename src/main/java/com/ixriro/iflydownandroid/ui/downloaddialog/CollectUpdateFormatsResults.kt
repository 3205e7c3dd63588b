/*
 * Listens for updated format results and applies each non-null one through applyFormats in the
 * dialog's lifecycle scope.
 */
package com.ixriro.iflydownandroid.ui.downloaddialog

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 收集并处理格式更新结果
 */
internal suspend fun DownloadBottomSheetSimpleDialog.collectUpdateFormatsResults() {
    resultViewModel.updateFormatsResultData.collectLatest { result ->
        result?.let { formats ->
            runCatching {
                // The launched job is not a child of this collector, so collectLatest cannot
                // cancel it.
                lifecycleScope.launch { applyFormats(formats) }
            }
        }
    }
}

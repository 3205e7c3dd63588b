/*
 * Collects result updates for the download dialog. When exactly one result arrives, it becomes the
 * dialog's result, fills an empty title, may refresh formats and updates the current download
 * item. Each handled update is followed by emitting null, which the collector skips.
 */
package com.ixriro.iflydownandroid.ui.downloaddialog

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 从方法 setupDialog() 中提取 collectLatest
 */
class SetupUpdateCollector(private val dialog: DownloadBottomSheetSimpleDialog) {
    suspend fun run() {
        with(dialog) {
            resultViewModel.updateResultData.collectLatest { resultItems ->
                if (resultItems == null) return@collectLatest
                runCatching {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Lists with two or more items, or a single null item, are not applied,
                        // but null is still emitted below.
                        if (resultItems.isNotEmpty() && resultItems.size == 1) resultItems[0]?.let { result ->
                            this@SetupUpdateCollector.dialog.result = result
                            if (title.text.isEmpty()) title.text = result.title
                            // Formats need refreshing when none are present or any carries the
                            // ytdlnisgeneric note. The refresh also requires the update_formats
                            // preference, which is off by default.
                            val fromExtractor = result.formats.isEmpty()
                                    || result.formats.any { it.format_note.contains("ytdlnisgeneric") }
                            arguments?.putParcelable("result", result)
                            if (fromExtractor && sharedPreferences.getBoolean("update_formats", false)) {
                                initUpdateFormats(result)
                            }
                            updateCurrentDownloadItem()
                        }
                        resultViewModel.updateResultData.emit(null)
                    }
                }
            }
        }
    }
}

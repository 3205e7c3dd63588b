/*
 * Runs one of five dialog-button actions picked by type, each casting first, second and third to
 * the values its branch needs. The five are deleting a history item, starting a search with a
 * loading dialog, removing a search-history entry, restarting the app after a settings change, and
 * queueing the downloads still listed in a layout. A mismatch between type and argument types
 * throws ClassCastException only when the button is pressed.
 */
package com.ixriro.iflydownandroid.util

import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.database.models.HistoryItem
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.ui.homeson.HomeFragmentSonSearch
import com.ixriro.iflydownandroid.ui.more.settings.MainSettingsFragment
import com.ixriro.iflydownandroid.ui.search.SearchView
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UiUtilDialogClickListener(
    val first: Any?,
    val type: Int,
    val second: Any?,
    val third: Any?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                // Delete a history item, optionally together with its file
                @Suppress("UNCHECKED_CAST")
                val delete = first as (HistoryItem, Boolean) -> Unit
                val item = second as HistoryItem
                val deleteFile = third as BooleanArray
                // Only element 0 of the array is read, at press time, so any change made to it
                // after this listener was built is what counts.
                delete.invoke(item, deleteFile[0])
            }
            1 -> {
                val search = first as HomeFragmentSonSearch
                val query = second as String
                val searchView = third as SearchView
                // The query is passed on with "&pbj=1" appended, so "abc" becomes "abc&pbj=1".
                search.youtubeUserDataViewModel.updatePlaylistWatchedVideo(query + "&pbj=1")
                // Places the cursor after query.length characters, which needs the field to hold
                // at least that many characters.
                searchView.editText.setSelection(query.length)
                search.showLoadingDialog()
            }
            2 -> {
                // Remove a query from the search history
                val search = first as HomeFragmentSonSearch
                val historyView = second as View?
                val url = third as String
                // The !! throws if the search history layout is null.
                search.searchHistoryLinearLayout!!.removeView(historyView)
                search.resultViewModel.removeSearchQueryFromHistory(url)
            }
            3 -> {
                // Restart the app so the new settings take effect
                val fragment = first as MainSettingsFragment
                val json = second as JsonObject
                val preferences = third as SharedPreferences
                // Builds a launch intent for the app's own package; if none is found the !! below
                // throws before any locale change or finish happens.
                val launchIntentForPackage = fragment.requireContext().packageManager
                    .getLaunchIntentForPackage(fragment.requireContext().packageName)
                launchIntentForPackage?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                fragment.startActivity(launchIntentForPackage!!)
                // The locale is applied only when the JSON has a settings key, using the stored
                // app_language preference or en when none is stored.
                if (json.has("settings")) {
                    AppCompatDelegate.setApplicationLocales(
                        LocaleListCompat.forLanguageTags(
                            preferences.getString("app_language", "en")
                        )
                    )
                }
                // Then finishes this activity and those below it in the task that share its
                // affinity.
                fragment.activity?.finishAffinity()
            }
            else -> {
                val linearLayout = first as LinearLayout
                @Suppress("UNCHECKED_CAST")
                val downloads = second as List<DownloadItem>
                val downloadViewModel = third as DownloadViewModel
                // Each child of the layout is cast to Button, and a download is queued only if its
                // title equals one of their labels. Downloads whose buttons were removed are left
                // out, and downloads sharing a title are kept or dropped together.
                CoroutineScope(Dispatchers.IO).launch {
                    // Queue the downloads whose entries are still shown
                    val shownTitles = (0 until linearLayout.childCount).map {
                        (linearLayout.getChildAt(it) as Button).text.toString()
                    }
                    downloadViewModel.queueDownloads(downloads.filter { shownTitles.contains(it.title) })
                }
                // Dismisses right away without waiting for the queueing coroutine to finish.
                dialog?.dismiss()
            }
        }
    }
}

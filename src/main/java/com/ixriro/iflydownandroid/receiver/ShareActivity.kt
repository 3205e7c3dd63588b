package com.ixriro.iflydownandroid.receiver

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.ui.downloaddialog.DownloadShareLoadingDialog

/**
 * The share target: text shared from another app (ACTION_SEND) is searched for a link, which is
 * read (DownloadShareLoadingDialog) and offered in the download sheet, without the main screen.
 * The sheet lives in this activity's nav graph, with its route to the Pro offer. The activity
 * ends when its last dialog closes.
 */
class ShareActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is DialogFragment && !isFinishing && !isChangingConfigurations && !hasDialog(supportFragmentManager, f)) finish()
            }
        }, true)
        if (savedInstanceState != null) return
        val text = if (intent?.action == Intent.ACTION_SEND) intent.getStringExtra(Intent.EXTRA_TEXT) else null
        val matcher = Patterns.WEB_URL.matcher(text.orEmpty())
        if (!matcher.find()) {
            Toast.makeText(this, getString(R.string.load_failed), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        val downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        DownloadShareLoadingDialog().apply {
            arguments = Bundle().apply {
                putParcelable("result", downloadViewModel.createEmptyResultItem(matcher.group()))
                putSerializable("type", DownloadViewModel.Type.video)
            }
        }.show(supportFragmentManager, "downloadShareLoadingDialog")
    }

    /** Opens the download sheet, the start of the share graph, with its arguments. */
    fun showDownloadSheet(args: Bundle) {
        val host = NavHostFragment.create(R.xml.nav_graph_share, args)
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commit()
    }

    /** Whether a dialog other than [closing] is still open here or in the nav host. */
    private fun hasDialog(fm: FragmentManager, closing: Fragment): Boolean =
        fm.fragments.any { it !== closing && !it.isRemoving && (it is DialogFragment || hasDialog(it.childFragmentManager, closing)) }
}

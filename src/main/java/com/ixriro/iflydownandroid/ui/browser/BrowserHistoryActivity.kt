/*
 * Shows the stored browser history as a list grouped by calendar day, with a back button and a
 * button that deletes every entry. The view model's items stream is observed for the activity's
 * lifecycle. Each emission is grouped by `showGroupedByDay`, which builds a fresh adapter and
 * replaces the `adapter` field. Deletion runs on a background coroutine rather than changing the
 * list directly.
 */
package com.ixriro.iflydownandroid.ui.browser

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import android.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriro.go2down.ui.adapter.BrowserHistoryAdapter
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.BrowserHistoryItem
import com.ixriro.iflydownandroid.database.viewmodel.BrowserHistoryViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrowserHistoryActivity : AppCompatActivity(), BrowserHistoryAdapter.OnItemClickListener {
    lateinit var browserHistoryViewModel: BrowserHistoryViewModel
    lateinit var recyclerView: RecyclerView
    lateinit var sharedPreferences: SharedPreferences
    lateinit var adapter: BrowserHistoryAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser_history)
        browserHistoryViewModel = ViewModelProvider(this).get(
            BrowserHistoryViewModel::class.java
        )
        sharedPreferences = getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(
                this
            ), Context.MODE_PRIVATE
        )
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        val noResultLayout = findViewById<RelativeLayout>(R.id.no_results)
        recyclerView = findViewById(R.id.recyclerView)
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener { //删除所有数据
            // Runs on the IO dispatcher to keep database work off the main thread; lifecycleScope
            // cancels it if the activity is destroyed.
            lifecycleScope.launch(Dispatchers.IO) { browserHistoryViewModel.deleteAll() }
        }
         val liveData = browserHistoryViewModel.items
        // Every emission, including an empty one after deletion, rebuilds the whole list instead
        // of updating the existing adapter.
        liveData.observe(this) { allItems ->
            if (allItems.isEmpty()) {
                noResultLayout.visibility = View.VISIBLE
            }
            adapter = recyclerView.showGroupedByDay(allItems, this@BrowserHistoryActivity, this@BrowserHistoryActivity)
        }
    }
}

/**
 * Shows the visits grouped by day, the list of both browser history screens (this activity and the
 * browser menu's HistoryFragment).
 */
fun RecyclerView.showGroupedByDay(
    allItems: List<BrowserHistoryItem>,
    listener: BrowserHistoryAdapter.OnItemClickListener,
    activity: Activity
): BrowserHistoryAdapter {
    // LinkedHashMap keeps days in the order they first appear in allItems. For example, items on
    // days A, B, A give two groups: A holding the first and third items, then B.
    val groupedItems: MutableMap<String, ArrayList<BrowserHistoryItem>> = LinkedHashMap()
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    for (item in allItems) {
        // Date(long) takes epoch milliseconds, and the formatter uses the device's default time
        // zone, so that zone decides each item's day.
        val date = dateFormat.format(Date(item.timestamp))
        if (!groupedItems.containsKey(date)) {
            groupedItems[date] = ArrayList()
        }
        // The key was ensured just above, so the add always succeeds.
        groupedItems[date]?.add(item)
    }
    val adapter = BrowserHistoryAdapter(groupedItems, listener, activity)
    setLayoutManager(LinearLayoutManager(activity))
    setAdapter(adapter)
    return adapter
}

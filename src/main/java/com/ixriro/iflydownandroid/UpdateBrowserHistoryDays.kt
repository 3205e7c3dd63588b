/*
 * On the IO dispatcher, sorts every stored browser history entry into today, yesterday or earlier
 * by comparing its timestamp with the current date in the default time zone. It writes the result
 * back through browserHistoryViewModel.updateDay along with the entry's timestamp and title, and
 * exactly one of the three flags is true for each entry.
 */
package com.ixriro.iflydownandroid

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RealMainActivity.updateBrowserHistoryDays() {
    withContext(Dispatchers.IO) {
        val data = browserHistoryViewModel.getAllBrowserHistory()
        // An empty history ends the block with no updates.
        if (data.isEmpty()) return@withContext
        data.forEach {
            val timestamp = it.timestamp
            val calendar = Calendar.getInstance()

            val selectedDate =
                SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(calendar.time)
            val dateTime =
                SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date(timestamp))
            // Equal yyyyMMdd strings mean the same calendar day whatever the hour, so an entry
            // from early this morning counts as today.
            if (selectedDate == dateTime) {
                browserHistoryViewModel.updateDay(true, false, false, it.timestamp, it.title)
            } else {
                val timestamp = it.timestamp
                val calendar = Calendar.getInstance()

                calendar.setTimeInMillis(timestamp)
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)

                // 获取昨天的年、月、日
                calendar.setTimeInMillis(System.currentTimeMillis())
                // Calendar.add rolls across month and year boundaries, so on the first of January
                // yesterday becomes the 31st of December of the previous year.
                calendar.add(Calendar.DAY_OF_MONTH, -1)

                val yesterdayYear = calendar.get(Calendar.YEAR)
                val yesterdayMonth = calendar.get(Calendar.MONTH)
                val yesterdayDay = calendar.get(Calendar.DAY_OF_MONTH)

                // 判断是否是昨天
                var isItYesterday: Boolean
                // Year, month and day must all match yesterday's; months are Calendar's zero-based
                // values on both sides.
                isItYesterday = if (year == yesterdayYear && month == yesterdayMonth) {
                    day == yesterdayDay
                } else {
                    false
                }
                if (isItYesterday) {
                    browserHistoryViewModel.updateDay(
                        false,
                        true,
                        false,
                        it.timestamp,
                        it.title
                    )
                } else {
                    // Anything neither today nor yesterday, including a future timestamp, gets the
                    // third flag.
                    browserHistoryViewModel.updateDay(false, false, true, it.timestamp, it.title)
                }
            }
        }
    }
}

package com.ixriro.iflydownandroid.work

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager
import com.ixriro.iflydownandroid.receiver.AlarmStartReceiver
import com.ixriro.iflydownandroid.receiver.AlarmStopReceiver
import java.util.Calendar

/**
 * The download window of the settings (use_scheduler, schedule_start and schedule_end, "HH:mm"):
 * an alarm at its next start runs the queue (AlarmStartReceiver), one at its next end stops the
 * running downloads and puts them back in the queue (AlarmStopReceiver).
 */
class AlarmScheduler(private val context: Context) {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val alarmManager = context.getSystemService(AlarmManager::class.java)!!

    /** The calendar moved on by a day if its time has passed. */
    fun calculateNextTime(calendar: Calendar): Calendar {
        if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_MONTH, 1)
        return calendar
    }

    /** Sets both alarms at the window's next start and end, or removes them when the window is off. */
    fun schedule() {
        val start = pendingIntent(AlarmStartReceiver::class.java)
        val stop = pendingIntent(AlarmStopReceiver::class.java)
        if (!preferences.getBoolean("use_scheduler", false)) {
            alarmManager.cancel(start)
            alarmManager.cancel(stop)
            return
        }
        alarmManager.set(AlarmManager.RTC_WAKEUP, nextTime("schedule_start", "00:00"), start)
        alarmManager.set(AlarmManager.RTC_WAKEUP, nextTime("schedule_end", "05:00"), stop)
    }

    /** Whether downloads may run now: always with the window off, else while it lasts (its end comes before its next start). */
    fun isInWindow(): Boolean =
        !preferences.getBoolean("use_scheduler", false) || nextTime("schedule_end", "05:00") < nextTime("schedule_start", "00:00")

    private fun nextTime(key: String, default: String): Long {
        val time = preferences.getString(key, default)!!.split(":")
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = time[0].toInt()
        calendar[Calendar.MINUTE] = time[1].toInt()
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calculateNextTime(calendar).timeInMillis
    }

    private fun pendingIntent(receiver: Class<*>): PendingIntent =
        PendingIntent.getBroadcast(context, 0, Intent(context, receiver), PendingIntent.FLAG_IMMUTABLE)
}

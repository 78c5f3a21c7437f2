/*
 * Schedules and cancels one exact wake-up alarm that broadcasts to PendingMessagesReceiver one
 * minute after it is scheduled. Both methods build the same PendingIntent from the same request
 * code, intent and flags. Because of this, cancelling finds the alarm that scheduling set, and
 * scheduling again replaces the earlier alarm instead of adding a second one.
 */
package com.example.hybridconnect.domain.messages

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

@SuppressLint("ScheduleExactAlarm")
object AlarmScheduler {

    fun schedulePendingMessagesChecker(context: Context) {
        Log.d("AlarmScheduler", "Scheduling pending messages checker")
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, PendingMessagesReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Wall-clock time plus 60,000 ms, one minute ahead, to match RTC_WAKEUP.
        val triggerAtMillis = System.currentTimeMillis() + 60_000
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 on, exact alarms need user permission. Without it the system
            // settings page opens and nothing is scheduled, so a later call has to schedule once
            // permission is granted.
            if (!alarmManager.canScheduleExactAlarms()) {
                val settingsIntent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
                    data = Uri.parse("package:${context.packageName}")
                    // Callers pass the application context; starting an activity from it without
                    // NEW_TASK threw AndroidRuntimeException.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(settingsIntent)
                return
            }
            try {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerAtMillis,
                    pendingIntent
                )
            } catch (e: SecurityException) {
                // The exception is only printed, so the caller is not told that no alarm was set.
                e.printStackTrace()
            }
        } else {
            // Before Android 12 no permission check is needed, but this call may not fire while
            // the device idles.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        }
    }

    fun cancelPendingMessagesChecker(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, PendingMessagesReceiver::class.java)
        // Must match the PendingIntent built for scheduling exactly, or cancel removes nothing.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
    }
}

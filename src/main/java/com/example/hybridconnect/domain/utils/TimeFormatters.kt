/*
 * Turns millisecond durations into text, either as a compact countdown or in words.
 */
package com.example.hybridconnect.domain.utils

private const val SECOND_MILLIS = 1_000L
private const val MINUTE_MILLIS = 60 * SECOND_MILLIS
private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
private const val DAY_MILLIS = 24 * HOUR_MILLIS

/**
 * A countdown such as "2d 03h 15m" or "03h 15m 20s" or "15m 20s"; zero or less gives "Expired".
 */
fun formatRemainingTime(millis: Long): String {
    if (millis <= 0) return "Expired"
    // Each unit takes the remainder below the next larger unit, so 98,120,000 ms gives 1 day, 3
    // hours, 15 minutes and 20 seconds.
    val days = millis / DAY_MILLIS
    val hours = (millis % DAY_MILLIS) / HOUR_MILLIS
    val minutes = (millis % HOUR_MILLIS) / MINUTE_MILLIS
    val seconds = (millis % MINUTE_MILLIS) / SECOND_MILLIS
    return when {
        // Seconds are dropped once there is at least a day, so the example above prints "1d 03h
        // 15m". 500 ms is above zero, so it prints "00m 00s" rather than "Expired".
        days > 0 -> "%dd %02dh %02dm".format(days, hours, minutes)
        hours > 0 -> "%02dh %02dm %02ds".format(hours, minutes, seconds)
        else -> "%02dm %02ds".format(minutes, seconds)
    }
}

/**
 * A duration in words, e.g. 5,400,000 ms gives "1 hour 30 minutes"; parts that are zero are left
 * out and anything under a minute gives "0 minutes".
 */
fun formatDurationMillis(millis: Long): String {
    // Negative input gives parts that are all zero or negative, which the filter drops, so it also
    // yields "0 minutes". 90,061,000 ms gives "1 day 1 hour 1 minute".
    val days = millis / DAY_MILLIS
    val hours = (millis % DAY_MILLIS) / HOUR_MILLIS
    val minutes = (millis % HOUR_MILLIS) / MINUTE_MILLIS
    val parts = listOf(days to "day", hours to "hour", minutes to "minute")
        .filter { (value, _) -> value > 0 }
        .map { (value, unit) -> "$value $unit${if (value == 1L) "" else "s"}" }
    return if (parts.isEmpty()) "0 minutes" else parts.joinToString(" ")
}

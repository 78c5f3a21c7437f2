/*
 * Checks both duration formatters on millisecond inputs. For example, 90_061_000 is 1 day, 1 hour,
 * 1 minute and 1 second, and it shows as 1d 01h 01m because seconds are dropped once days appear.
 */
package com.example.hybridconnect.domain.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class TimeFormattersTest {
    @Test
    fun remainingTimeCountsDownToExpired() {
        assertEquals("1d 01h 01m", formatRemainingTime(90_061_000))
        assertEquals("01h 02m 03s", formatRemainingTime(3_723_000))
        assertEquals("01m 05s", formatRemainingTime(65_000))
        assertEquals("Expired", formatRemainingTime(0))
    }

    @Test
    fun durationsAreSpelledOut() {
        assertEquals("1 hour 30 minutes", formatDurationMillis(5_400_000))
        assertEquals("2 days 1 minute", formatDurationMillis(172_860_000))
        assertEquals("0 minutes", formatDurationMillis(30_000))
    }
}

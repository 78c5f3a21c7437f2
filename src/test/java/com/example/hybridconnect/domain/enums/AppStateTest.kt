/*
 * Checks that AppState.fromString matches enum names in any letter case, and throws for a name
 * that is not an exact enum name, with a message quoting the rejected input.
 */
package com.example.hybridconnect.domain.enums

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStateTest {
    @Test
    fun fromStringIgnoresCaseAndRefusesUnknownNames() {
        assertEquals(AppState.STATE_PAUSED, AppState.fromString("state_paused"))
        assertEquals(AppState.STATE_RUNNING, AppState.fromString("STATE_RUNNING"))
        assertEquals(
            "No AppState with name 'RUNNING'",
            runCatching { AppState.fromString("RUNNING") }.exceptionOrNull()?.message
        )
    }
}

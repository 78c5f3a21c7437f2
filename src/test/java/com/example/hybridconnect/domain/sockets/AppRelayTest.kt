/*
 * Checks that once AppRelay is set up on the socket, pausing the app pushes STATE_PAUSED to every
 * connected app. It polls because the pushes can reach the socket double after pauseApp has
 * returned.
 */
package com.example.hybridconnect.domain.sockets

import com.example.hybridconnect.domain.enums.AppState
import com.example.hybridconnect.domain.services.Pipeline
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppRelayTest {
    @Test
    fun pausingTheAppIsSentToEachConnectedDevice() {
        val p = Pipeline()
        p.addApp("dev-1")
        p.addApp("dev-2")
        AppRelay(p.appControl, p.apps, p.retry).setup(p.socket)

        p.appControl.pauseApp()

        p.waitFor { p.appStatesSent.containsAll(listOf("dev-1" to AppState.STATE_PAUSED, "dev-2" to AppState.STATE_PAUSED)) }
        p.close()
    }
}

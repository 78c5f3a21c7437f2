/*
 * Drives PendingMessagesReceiver and RetryUnforwardedTransactionsUseCase over a real Pipeline. A
 * payment processed while no forward is possible stays pending. A later retry forwards it only
 * when a subscription is active, the app is not paused and a device is online.
 */
package com.example.hybridconnect.domain.messages

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import com.example.hybridconnect.domain.enums.TransactionStatus.FORWARDED
import com.example.hybridconnect.domain.enums.TransactionStatus.PENDING
import com.example.hybridconnect.domain.services.Pipeline
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class PendingMessagesReceiverTest {
    private lateinit var p: Pipeline

    @Before
    fun setUp() {
        p = Pipeline()
    }

    @After
    fun tearDown() = p.close()

    @Test
    fun theAlarmForwardsTransactionsHeldBackAndSetsTheNextAlarm() = runBlocking {
        p.addApp("dev-1")
        // No subscription exists yet, so processing saves the payment without starting the
        // forwarding service.
        p.processor.processMessage(Pipeline.MPESA)
        assertTrue(p.noServiceStarted())
        p.subscribe()
        // Lets the receiver schedule its next exact alarm under Robolectric.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)

        val receiver = PendingMessagesReceiver()
        // The receiver's dependencies are set by hand to the Pipeline's objects, so the retry
        // reads and writes the same database.
        receiver.inject(p.context)
        receiver.retryUnforwardedTransactionsUseCase = p.retry
        receiver.connectedAppRepository = p.apps
        receiver.onReceive(p.context, Intent(p.context, PendingMessagesReceiver::class.java))
        p.runForwardingService()

        assertEquals("dev-1", p.sent.single().first.connectId)
        assertEquals(FORWARDED, p.transactions.getTransactionByMpesaCode("TGH4ABC12X")!!.status)
        val alarms = p.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The receiver leaves a new alarm scheduled, so pending payments get retried again later.
        assertNotNull(shadowOf(alarms).nextScheduledAlarm)
    }

    @Test
    fun retryKeepsTransactionsPendingWhileTheAppIsPausedOrNoDeviceIsOnline() = runBlocking {
        p.subscribe()
        p.addApp("dev-1", online = false)
        p.processor.processMessage(Pipeline.MPESA)
        // Pausing while the device comes online means the first retry must not forward; resuming
        // while it goes offline makes the second retry find no device.
        p.appControl.pauseApp()
        p.apps.updateOnlineStatus("dev-1", true)
        p.retry()
        p.appControl.resumeApp()
        p.apps.updateOnlineStatus("dev-1", false)
        p.retry()

        assertTrue(p.noServiceStarted())
        // The payment stays pending and was never assigned to an app.
        assertNull(p.transactions.getTransactionsByStatus(PENDING).single().appId)
    }
}

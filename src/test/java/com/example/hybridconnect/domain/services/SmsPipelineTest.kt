/*
 * Runs a payment SMS through the whole chain, from the broadcast receiver through the processing
 * service and SmsProcessor to the forwarding service, and checks what reaches devices and the
 * database. The 150 bundle matches the sample's amount, so the payment is tied to that offer. Only
 * dev-2 holds the offer; dev-1 is online but must never be chosen.
 */
package com.example.hybridconnect.domain.services

import android.content.Context
import android.telephony.SubscriptionManager
import com.example.hybridconnect.domain.enums.OfferType
import com.example.hybridconnect.domain.enums.TransactionStatus
import com.example.hybridconnect.domain.model.Offer
import com.example.hybridconnect.domain.repository.TransactionRepository
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

@RunWith(RobolectricTestRunner::class)
class SmsPipelineTest {
    private lateinit var p: Pipeline
    private val bundle = Offer(UUID.randomUUID(), "1GB 1hr", "*180*5*2*PHONE*1*1#", 150, OfferType.DATA)

    @Before
    fun setUp() {
        p = Pipeline()
        runBlocking {
            p.offers.addOffer(bundle)
            p.addApp("dev-1")
            p.addApp("dev-2")
            p.apps.addOfferToApp("dev-2", bundle)
        }
        // The SMS arrives on SIM 2, the second slot (subscription id 7).
        val subscriptions = p.context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        // Slot index 1 is the second slot, and receiveSms expects the service to get slot 2, one
        // more than the index.
        shadowOf(subscriptions).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(1).buildSubscriptionInfo()
        )
    }

    @After
    fun tearDown() = p.close()

    /**
     * SmsBroadcastReceiver → SmsProcessingService → SmsProcessor; returns the saved transaction.
     */
    private fun receiveSms() = runBlocking {
        // Only subscription id 7 travels on the intent, so the receiver must map it to a slot
        // through SubscriptionManager.
        SmsBroadcastReceiver().onReceive(p.context, Pipeline.smsIntent(Pipeline.MPESA, 7))
        val intent = p.startedService(SmsProcessingService::class.java)
        assertEquals(Pipeline.MPESA, intent.getStringExtra(SmsProcessingService.EXTRA_MESSAGE))
        assertEquals(2, intent.getIntExtra(SmsProcessingService.EXTRA_SIM_SLOT, -1))
        val service = Robolectric.buildService(SmsProcessingService::class.java, intent).create()
        // The service's processor is swapped for the Pipeline's before startCommand, so it writes
        // to the test database.
        service.get().smsProcessor = p.processor
        service.startCommand(0, 1)
        // The service stops itself when processing ends, which signals that the transaction has
        // been saved.
        p.waitFor { shadowOf(service.get()).isStoppedBySelf }
        p.transactions.getTransactionByMpesaCode("TGH4ABC12X")!!
    }

    @Test
    fun anSmsPaymentIsForwardedToTheDeviceOfItsOffer() = runBlocking {
        p.subscribe()

        val received = receiveSms()
        p.runForwardingService()

        // single fails unless exactly one message was sent.
        val (app, data) = p.sent.single()
        assertEquals("dev-2", app.connectId)
        val json = data as JSONObject
        assertEquals(received.id.toString(), json.getString("id"))
        assertEquals("0712345678", json.getString("customerPhone"))
        assertEquals(bundle.ussdCode, json.getJSONObject("offer").getString("ussdCode"))
        val forwarded = p.transactions.getTransactionById(received.id)!!
        assertEquals(TransactionStatus.FORWARDED, forwarded.status)
        assertEquals("dev-2", forwarded.appId)
        assertEquals(bundle, forwarded.offer)
    }

    @Test
    fun twoRetriesOfOnePaymentStartedTogetherSendItOnce() = runBlocking {
        p.subscribe()
        receiveSms()
        // With a subscription, receiveSms already queued one forwarding start, and this retry
        // queues a second start for the same payment.
        p.retry()
        // A slow read: both forwards read the payment before either saves its status.
        val slowReads = object : TransactionRepository by p.transactions {
            override suspend fun getTransactionById(id: UUID) = p.transactions.getTransactionById(id).also { delay(200) }
        }

        // Both queued intents run on one service instance against slowReads.
        p.runForwardingService(starts = 2, reads = slowReads)
        // Gives the second forward time to send as well, if it were going to.
        Thread.sleep(500)

        assertEquals(1, p.sent.size)
    }

    @Test
    fun withoutAnActiveSubscriptionNothingIsForwarded() = runBlocking {
        val received = receiveSms()

        // With no subscription, the payment is saved but never assigned to an app or handed to the
        // forwarding service.
        assertEquals(TransactionStatus.PENDING, received.status)
        assertNull(received.appId)
        assertTrue(p.noServiceStarted())
        assertTrue(p.sent.isEmpty())
    }

    @Test
    fun unreadableOrRepeatedMessagesAddNoTransaction() = runBlocking {
        p.processor.processMessage(Pipeline.MPESA)

        // A second copy of the same code is refused with IllegalStateException, and text that no
        // extractor accepts is refused with IllegalArgumentException; neither adds a row.
        assertThrows(IllegalStateException::class.java) { runBlocking { p.processor.processMessage(Pipeline.MPESA) } }
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { p.processor.processMessage("XX Confirmed.You have received Ksh150 from someone") }
        }
        assertEquals(1, p.transactions.getTransactionsByStatus(TransactionStatus.PENDING).size)
    }
}

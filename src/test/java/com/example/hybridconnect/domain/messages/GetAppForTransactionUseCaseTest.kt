/*
 * Checks how GetAppForTransactionUseCase picks a connected app for a transaction over a real
 * Pipeline. Apps a, c and d are online and b is offline. The offer belongs to a, b and c, so offer
 * transactions may only land on a or c, while transactions without an offer may use any online
 * app.
 */
package com.example.hybridconnect.domain.messages

import com.example.hybridconnect.domain.enums.OfferType
import com.example.hybridconnect.domain.enums.TransactionStatus
import com.example.hybridconnect.domain.model.Offer
import com.example.hybridconnect.domain.model.Transaction
import com.example.hybridconnect.domain.services.Pipeline
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetAppForTransactionUseCaseTest {
    private lateinit var p: Pipeline
    private val offer = Offer(UUID.randomUUID(), "1GB", "*180#", 50, OfferType.DATA)

    private fun transaction(offer: Offer?) =
        Transaction(UUID.randomUUID(), 50, "CODE", "0712345678", "JOHN", "", offer, null, TransactionStatus.PENDING, null, 1, 1)

    @Before
    fun setUp() {
        p = Pipeline()
        p.addApp("a")
        p.addApp("b", online = false)
        p.addApp("c")
        p.addApp("d")
        runBlocking {
            p.offers.addOffer(offer)
            listOf("a", "b", "c").forEach { p.apps.addOfferToApp(it, offer) }
        }
    }

    @After
    fun tearDown() = p.close()

    @Test
    fun offerTransactionsRotateOverTheOnlineAppsOfTheOffer() = runBlocking {
        // Three picks alternate between the two online holders of the offer, a then c then a,
        // skipping offline b and non-holder d.
        val picks = (1..3).map { p.getApp(transaction(offer)).connectId }
        // peek reports the next pick, c, without advancing the rotation, which the following
        // getApp call proves by also returning c.
        val peeked = p.getApp.peek(transaction(offer)).connectId

        assertEquals(listOf("a", "c", "a"), picks)
        assertEquals("c", peeked)
        assertEquals("c", p.getApp(transaction(offer)).connectId)
        assertEquals("a", p.getApp(transaction(null)).connectId)
    }

    @Test
    fun offlineAppsGiveErrors() = runBlocking {
        // With a and c offline, only b holds the offer and it is offline too, which gives the
        // first error; taking d offline then leaves no online app at all.
        listOf("a", "c").forEach { p.apps.updateOnlineStatus(it, false) }
        val offerOffline = assertThrows(Exception::class.java) { runBlocking { p.getApp(transaction(offer)) } }
        p.apps.updateOnlineStatus("d", false)
        val allOffline = assertThrows(Exception::class.java) { runBlocking { p.getApp(transaction(null)) } }

        assertEquals("App for the offer exists but is offline", offerOffline.message)
        assertEquals("No connected apps are online. Cannot forward transaction", allOffline.message)
    }
}

/*
 * Tests small use cases against in-memory repositories defined here: listing customers and reading
 * a balance, loading and updating the site link, computing commission from a rate, and recording
 * agent commission for an offer. The repository doubles count reads, keep a separate remote copy
 * and can be told to fail, so each test can check the order and effects of calls.
 */
package com.example.hybridconnect.domain.usecase

import com.example.hybridconnect.domain.customer.InMemoryCustomerRepository
import com.example.hybridconnect.domain.customer.customer
import com.example.hybridconnect.domain.enums.OfferType
import com.example.hybridconnect.domain.model.AgentCommission
import com.example.hybridconnect.domain.model.Offer
import com.example.hybridconnect.domain.model.SiteLink
import com.example.hybridconnect.domain.repository.AgentCommissionRepository
import com.example.hybridconnect.domain.repository.CommissionRateRepository
import com.example.hybridconnect.domain.repository.SiteLinkRepository
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryUseCasesTest {
    /**
     * Holds a local StateFlow and a separate remote value. When remoteFailure is set,
     * updateSiteLinkRemote throws before the remote copy changes. savedReads counts
     * getSavedSiteLink calls.
     */
    private class InMemorySiteLinkRepository(saved: SiteLink) : SiteLinkRepository {
        val local = MutableStateFlow(saved)
        var remote = saved
        var savedReads = 0
        var remoteFailure: Exception? = null

        override fun getSiteLink(): StateFlow<SiteLink> = local
        override suspend fun getSavedSiteLink(): SiteLink = local.value.also { savedReads++ }
        override suspend fun updateSiteLinkRemote(siteLink: SiteLink) {
            remoteFailure?.let { throw it }
            remote = siteLink
        }

        override suspend fun updateSiteLinkLocal(siteLink: SiteLink) {
            local.value = siteLink
        }
    }

    /**
     * Looks up commission by offer price; a price with no entry throws IllegalArgumentException,
     * and added records every commission in order.
     */
    private class InMemoryCommissions(private val perOffer: Map<Int, Double>) : AgentCommissionRepository {
        val added = mutableListOf<AgentCommission>()
        override suspend fun getCommissionForOffer(offer: Offer) =
            perOffer[offer.price] ?: throw IllegalArgumentException("No commission for ${offer.price}")

        override suspend fun addCommission(commission: AgentCommission) {
            added += commission
        }
    }

    private val link = SiteLink("site-1", "Bingwa Deals", "https://deals.test/shop")

    @Test
    fun customersAreListedAndBalancesReadFromTheRepository() = runBlocking {
        val jane = customer("Jane", 100)
        val repository = InMemoryCustomerRepository(jane)
        val getCustomers = GetCustomersUseCase(repository)
        // The customer flow starts empty and is filled only when the use case is invoked.
        assertTrue(getCustomers.customer.value.isEmpty())

        getCustomers()
        // Changing the stored customer after listing shows that the listed value is a snapshot
        // while the balance is read fresh: 40, not 100.
        repository.customers[jane.id] = jane.copy(accountBalance = 40)

        assertEquals(listOf(jane), getCustomers.customer.value)
        assertEquals(40, GetCustomerBalanceUseCase(repository)(jane))
    }

    @Test
    fun siteLinkIsLoadedThenUpdatedRemoteFirst() = runBlocking {
        val repository = InMemorySiteLinkRepository(link)
        val getSiteLink = GetSiteLinkUseCase(repository)

        // Invoking returns the repository's own flow and reads the saved link once.
        assertSame(repository.local, getSiteLink())
        assertEquals(1, repository.savedReads)

        val renamed = link.copy(siteName = "Bingwa Plus")
        // The update reaches both the remote copy and the local flow that getSiteLink handed out.
        UpdateSiteLinkUseCase(repository)(renamed)
        assertEquals(renamed, repository.remote)
        assertEquals(renamed, getSiteLink.siteLink.value)
    }

    @Test
    fun aFailedRemoteUpdateLeavesTheLocalSiteLink() = runBlocking {
        val repository = InMemorySiteLinkRepository(link)
        repository.remoteFailure = IllegalStateException("offline")

        assertThrows(IllegalStateException::class.java) {
            runBlocking { UpdateSiteLinkUseCase(repository)(link.copy(url = "https://other.test")) }
        }
        // The remote update fails first, so the local link is never written.
        assertEquals(link, repository.local.value)
    }

    @Test
    fun commissionIsTheAmountTimesItsRateRoundedHalfUp() = runBlocking {
        val rates = object : CommissionRateRepository {
            override suspend fun getCommissionRateForAmount(amount: Int) = if (amount >= 100) 0.05 else 0.1
        }

        // 150 × 0.05 = 7.5 rounds up to 8, while 30 × 0.1 = 3.0 stays 3.
        assertEquals(8, GetCommissionUseCase(rates)(150))
        assertEquals(3, GetCommissionUseCase(rates)(30))
    }

    @Test
    fun agentCommissionIsAddedForTheOffer() = runBlocking {
        val commissions = InMemoryCommissions(mapOf(50 to 2.5))
        val increment = IncrementAgentCommissionUseCase(commissions)

        increment(Offer(UUID.randomUUID(), "1GB", "*180#", 50, OfferType.DATA), "2024-05-01")
        assertThrows(IllegalArgumentException::class.java) {
            // Price 99 has no commission entry, so the call throws and nothing is added; only the
            // price-50 commission of 2.5 is recorded, with its date.
            runBlocking { increment(Offer(UUID.randomUUID(), "2GB", "*180#", 99, OfferType.DATA), "2024-05-01") }
        }

        assertEquals(listOf(AgentCommission("2024-05-01", 2.5)), commissions.added)
    }
}

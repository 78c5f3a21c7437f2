/*
 * Tests offer storage in Room: lookup by price, a listing ordered cheapest first, a count flow,
 * and a price change that leaves the old price unmatched. The top-level offer helper is also used
 * by the other tests in this package.
 */
package com.example.hybridconnect.data.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.example.hybridconnect.data.local.database.AppDatabase
import com.example.hybridconnect.domain.enums.OfferType
import com.example.hybridconnect.domain.model.Offer
import com.example.hybridconnect.testDatabase
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each call draws a random UUID, so two offers with the same price are still different offers; the
 * price also appears in the name and the USSD string.
 */
fun offer(price: Int) = Offer(UUID.randomUUID(), "$price bundle", "*180*5*2*PHONE*$price#", price, OfferType.DATA)

@RunWith(RobolectricTestRunner::class)
class OfferRepositoryImplTest {
    private lateinit var db: AppDatabase
    private lateinit var repository: OfferRepositoryImpl

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        db = testDatabase(context)
        repository = OfferRepositoryImpl(db.offerDao())
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun offersAreFoundByPriceAndListedCheapestFirst() = runBlocking {
        val cheap = offer(20)
        val dear = offer(99)
        // The dearer offer is added first, so the cheapest-first order checked below comes from
        // price and not from insertion order.
        repository.addOffer(dear)
        repository.addOffer(cheap)

        assertEquals(dear, repository.getOfferByPrice(99))
        assertEquals(listOf(cheap, dear), repository.getAllOffers().first())
        assertEquals(2, repository.getAllOffersCount().first())
    }

    @Test
    fun aPriceWithNoOfferThrows() = runBlocking {
        val edited = offer(20)
        repository.addOffer(edited)
        // The update keeps the same id with price 21, so no stored offer is priced at 20 any more
        // and the lookup throws a message naming that price.
        repository.updateOffer(edited.copy(price = 21))

        val error = assertThrows(Exception::class.java) { runBlocking { repository.getOfferByPrice(20) } }
        assertEquals("No offer priced at 20", error.message)
    }
}

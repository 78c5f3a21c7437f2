/*
 * Tests transaction storage: reading by status oldest first with the linked offer attached, a
 * deleted offer reading as null, and counts of statuses per app. The repository is built over the
 * transaction DAO and the same OfferRepositoryImpl the tests add offers through, and it looks up
 * each transaction's offer there. A fresh test database per test keeps the status lists and counts
 * limited to what each test inserts.
 */
package com.example.hybridconnect.data.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.example.hybridconnect.data.local.database.AppDatabase
import com.example.hybridconnect.domain.enums.TransactionStatus
import com.example.hybridconnect.domain.enums.TransactionStatus.FAILED
import com.example.hybridconnect.domain.enums.TransactionStatus.FORWARDED
import com.example.hybridconnect.domain.enums.TransactionStatus.PENDING
import com.example.hybridconnect.domain.enums.TransactionStatus.SUCCESS
import com.example.hybridconnect.domain.model.Offer
import com.example.hybridconnect.domain.model.Transaction
import com.example.hybridconnect.testDatabase
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransactionRepositoryImplTest {
    private lateinit var db: AppDatabase
    private lateinit var offers: OfferRepositoryImpl
    private lateinit var repository: TransactionRepositoryImpl

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        db = testDatabase(context)
        offers = OfferRepositoryImpl(db.offerDao())
        repository = TransactionRepositoryImpl(db.transactionDao(), offers)
    }

    @After
    fun tearDown() = db.close()

    /**
     * The amount is the offer's price, or 10 with no offer. createdAt goes into the code and
     * message so each row differs, and it is also used as both created and updated time.
     */
    private fun transaction(createdAt: Long, status: TransactionStatus, offer: Offer? = null, appId: String? = null) =
        Transaction(
            UUID.randomUUID(), offer?.price ?: 10, "SGL${createdAt}XYZ", "0712345678", "JOHN DOE",
            "message $createdAt", offer, appId, status, null, createdAt, createdAt,
        )

    @Test
    fun transactionsAreReadByStatusOldestFirstWithTheirOffer() = runBlocking {
        val bundle = offer(50)
        offers.addOffer(bundle)
        val second = transaction(2, PENDING, bundle)
        val first = transaction(1, PENDING)
        val forwarded = transaction(3, PENDING)
        // Rows are inserted in the order 2, 1, 3, so the order read back below comes from
        // createdAt and not from insertion.
        listOf(second, first, forwarded).forEach { repository.createTransaction(it) }

        // The update moves the third row out of PENDING into FORWARDED with app id dev-1, leaving
        // two pending rows.
        repository.updateTransaction(forwarded.copy(status = FORWARDED, appId = "dev-1"))

        assertEquals(listOf(first.id, second.id), repository.getTransactionsByStatus(PENDING).map { it.id })
        // Index 1 is the row with createdAt 2, the only one saved with the bundle.
        assertEquals(bundle, repository.getTransactionsByStatus(PENDING)[1].offer)
        assertEquals("dev-1", repository.getTransactionsByStatus(FORWARDED).single().appId)
    }

    @Test
    fun aDeletedOfferReadsAsNoOffer() = runBlocking {
        val bundle = offer(50)
        offers.addOffer(bundle)
        val saved = transaction(1, SUCCESS, bundle)
        repository.createTransaction(saved)
        // The offer is deleted after the transaction was saved; the transaction can still be read,
        // with its offer as null.
        offers.deleteOffer(bundle)

        assertNull(repository.getTransactionById(saved.id)!!.offer)
    }

    @Test
    fun statusesAreCountedPerApp() = runBlocking {
        // The PENDING row has no appId and is absent from the expected map, and statuses an app
        // never had are left out of its inner map instead of counting 0.
        listOf(
            transaction(1, SUCCESS, appId = "a"), transaction(2, SUCCESS, appId = "a"),
            transaction(3, FAILED, appId = "a"), transaction(4, SUCCESS, appId = "b"), transaction(5, PENDING),
        ).forEach { repository.createTransaction(it) }

        assertEquals(
            mapOf("a" to mapOf(SUCCESS to 2, FAILED to 1), "b" to mapOf(SUCCESS to 1)),
            repository.getTransactionStatusCounts().first(),
        )
    }
}

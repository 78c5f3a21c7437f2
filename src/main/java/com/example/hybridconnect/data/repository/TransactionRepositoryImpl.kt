/*
 * Persists transactions through TransactionDao and rebuilds each domain Transaction by looking up
 * its stored offer id in OfferRepository. Every read path (by id, by M-Pesa code, by status, or
 * the per-app flow) calls findOffer once per row, so a list of n transactions makes n offer
 * lookups. Updates stamp a new updatedAt time. Status counts arrive as flat rows and are regrouped
 * per app.
 */
package com.example.hybridconnect.data.repository

import android.util.Log
import com.example.hybridconnect.data.local.dao.TransactionDao
import com.example.hybridconnect.data.local.entity.TransactionEntity
import com.example.hybridconnect.data.mappers.toDomain
import com.example.hybridconnect.data.mappers.toEntity
import com.example.hybridconnect.domain.enums.TransactionStatus
import com.example.hybridconnect.domain.model.Offer
import com.example.hybridconnect.domain.model.Transaction
import com.example.hybridconnect.domain.repository.OfferRepository
import com.example.hybridconnect.domain.repository.TransactionRepository
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private const val TAG = "TransactionRepositoryImpl"

class TransactionRepositoryImpl(
    private val transactionDao: TransactionDao,
    private val offerRepository: OfferRepository,
) : TransactionRepository {
    override suspend fun createTransaction(transaction: Transaction) {
        transactionDao.insert(transaction.toEntity())
    }

    override suspend fun updateTransaction(transaction: Transaction) {
        // updatedAt is always replaced with the current time, whatever the caller set.
        // createTransaction stores the caller's value unchanged.
        transactionDao.update(transaction.toEntity().copy(updatedAt = System.currentTimeMillis()))
    }

    /**
     * Returns null when no row matches. A row whose offer has since been deleted is still
     * returned, just without an offer.
     */
    override suspend fun getTransactionById(id: UUID): Transaction? =
        transactionDao.getById(id)?.let { it.toDomain(findOffer(it)) }

    override suspend fun getTransactionByMpesaCode(mpesaCode: String): Transaction? =
        transactionDao.getByMpesaCode(mpesaCode)?.let { it.toDomain(findOffer(it)) }

    override suspend fun getTransactionsByStatus(status: TransactionStatus): List<Transaction> =
        transactionDao.getByStatus(status).map { it.toDomain(findOffer(it)) }

    /**
     * The offer lookups run inside the flow's map, so each emission fetches every offer again and
     * reflects offers edited since the previous emission.
     */
    override fun getTransactionsForApp(connectId: String): Flow<List<Transaction>> =
        transactionDao.getByApp(connectId).map { list -> list.map { it.toDomain(findOffer(it)) } }

    /**
     * Flat rows of app id, status and count become a nested map. For example, rows (A, s, 3), (A,
     * t, 1) and (B, s, 2) give {A={s=3, t=1}, B={s=2}}. If a status repeats within one app,
     * associate keeps the last count.
     */
    override fun getTransactionStatusCounts(): Flow<Map<String, Map<TransactionStatus, Int>>> =
        transactionDao.getStatusCounts().map { rows ->
            rows.groupBy { it.appId }
                .mapValues { (_, counts) -> counts.associate { it.status to it.count } }
        }

    /**
     * An offer deleted since the transaction was saved reads as no offer.
     */
    private suspend fun findOffer(entity: TransactionEntity): Offer? {
        // A transaction with no offer id skips the lookup entirely.
        val offerId = entity.offerId ?: return null
        return try {
            // getOfferById throws when the offer is missing; catching the exception here keeps one
            // deleted offer from failing a whole list or flow.
            offerRepository.getOfferById(offerId)
        } catch (e: Exception) {
            Log.e(TAG, "Offer $offerId of transaction ${entity.id} not found: ${e.message}")
            null
        }
    }
}

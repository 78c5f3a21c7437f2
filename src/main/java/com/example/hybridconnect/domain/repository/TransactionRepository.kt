/*
 * Stores transactions keyed by UUID and offers lookups by code, by status and by connected app,
 * along with per-app status counts as a flow.
 */
package com.example.hybridconnect.domain.repository

import com.example.hybridconnect.domain.enums.TransactionStatus
import com.example.hybridconnect.domain.model.Transaction
import java.util.UUID
import kotlinx.coroutines.flow.Flow

interface TransactionRepository {
    suspend fun createTransaction(transaction: Transaction)
    suspend fun updateTransaction(transaction: Transaction)
    suspend fun getTransactionById(id: UUID): Transaction?
    suspend fun getTransactionByMpesaCode(mpesaCode: String): Transaction?

    /**
     * Oldest first, so retries keep the order the payments arrived in.
     */
    suspend fun getTransactionsByStatus(status: TransactionStatus): List<Transaction>
    fun getTransactionsForApp(connectId: String): Flow<List<Transaction>>

    /**
     * Per connectId, the number of its transactions in each status.
     */
    fun getTransactionStatusCounts(): Flow<Map<String, Map<TransactionStatus, Int>>>
}

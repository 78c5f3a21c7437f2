package com.example.hybridconnect.domain.messages

import android.util.Log
import com.example.hybridconnect.domain.enums.TransactionStatus
import com.example.hybridconnect.domain.repository.TransactionRepository
import javax.inject.Inject

/**
 * Log tag shared by everything in this file.
 */
private const val TAG = "RetryUnforwardedTransactionsUseCase"

class RetryUnforwardedTransactionsUseCase @Inject constructor(
    private val transactionRepository: TransactionRepository,
    private val forwardTransactionUseCase: ForwardTransactionUseCase
) {
    /**
     * Forwards every PENDING transaction again, oldest first. One that still cannot be forwarded
     * stays pending and does not hold up the others.
     */
    suspend operator fun invoke() {
        val pending = transactionRepository.getTransactionsByStatus(TransactionStatus.PENDING)
        Log.d(TAG, "Retrying ${pending.size} unforwarded transactions")
        pending.forEach { transaction ->
            try {
                forwardTransactionUseCase(transaction)
            } catch (e: Exception) {
                Log.e(TAG, "Retry of ${transaction.mpesaCode} failed: ${e.message}")
            }
        }
    }
}

/*
 * Passes an edited transaction to the repository's single update call, logging any exception with
 * its stack trace before rethrowing it.
 */
package com.example.hybridconnect.domain.usecase

import android.util.Log
import com.example.hybridconnect.domain.model.Transaction
import com.example.hybridconnect.domain.repository.TransactionRepository
import javax.inject.Inject

class UpdateTransactionUseCase @Inject constructor(
    private val transactionRepository: TransactionRepository
) {
    suspend operator fun invoke(updatedTransaction: Transaction) {
        try {
            transactionRepository.updateTransaction(updatedTransaction)
        } catch (e: Exception) {
            Log.e("UpdateTransactionStatusUseCase", e.message, e)
            // Rethrowing keeps the failure visible to the caller instead of ending at the log.
            throw e
        }
    }
}

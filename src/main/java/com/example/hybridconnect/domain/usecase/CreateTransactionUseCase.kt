/*
 * Builds a Transaction from parsed payment details and the raw message text, stores it through
 * TransactionRepository, and hands the same object back to the caller.
 */
package com.example.hybridconnect.domain.usecase

import android.util.Log
import com.example.hybridconnect.domain.enums.TransactionStatus
import com.example.hybridconnect.domain.model.MessageDetails
import com.example.hybridconnect.domain.model.Offer
import com.example.hybridconnect.domain.model.Transaction
import com.example.hybridconnect.domain.repository.TransactionRepository
import java.util.UUID
import javax.inject.Inject

private const val TAG = "CreateTransactionUseCase"

class CreateTransactionUseCase @Inject constructor(
    private val transactionRepository: TransactionRepository
) {
    /**
     * Saves a PENDING transaction for the payment, not yet given to any app.
     */
    suspend operator fun invoke(details: MessageDetails, message: String, offer: Offer?): Transaction {
        // One timestamp feeds both createdAt and updatedAt, so a newly built transaction always
        // has the two equal.
        val now = System.currentTimeMillis()
        // A fresh random UUID is the id, so every call gets a different id, even for the same
        // M-Pesa code. appId and response start as null, and offer is stored exactly as given,
        // null included.
        val transaction = Transaction(
            id = UUID.randomUUID(),
            amount = details.amount,
            mpesaCode = details.code,
            customerPhone = details.phone,
            customerName = details.name,
            message = message,
            offer = offer,
            appId = null,
            status = TransactionStatus.PENDING,
            response = null,
            createdAt = now,
            updatedAt = now,
        )
        transactionRepository.createTransaction(transaction)
        Log.d(TAG, "Created transaction ${transaction.mpesaCode} for Ksh${transaction.amount}")
        return transaction
    }
}

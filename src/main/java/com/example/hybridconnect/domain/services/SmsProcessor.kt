/*
 * Called by SmsProcessingService for each message body. The steps run in a fixed order: the type
 * from validation is passed on to the details reader, the code is checked for duplicates before
 * anything is created, and the transaction is created before it is handed on for forwarding. The
 * transaction is returned whatever the forward reports.
 */
package com.example.hybridconnect.domain.services

import android.util.Log
import com.example.hybridconnect.domain.messages.ForwardTransactionUseCase
import com.example.hybridconnect.domain.model.Transaction
import com.example.hybridconnect.domain.repository.TransactionRepository
import com.example.hybridconnect.domain.usecase.CreateTransactionUseCase
import com.example.hybridconnect.domain.usecase.ExtractMessageDetailsUseCase
import com.example.hybridconnect.domain.usecase.GetOfferByPriceUseCase
import com.example.hybridconnect.domain.usecase.ValidateMessageUseCase
import javax.inject.Inject

private const val TAG = "SmsProcessor"

/**
 * One payment message end to end: validated, read, matched to an offer by its amount, saved as a
 * transaction and handed on for forwarding.
 */
class SmsProcessor @Inject constructor(
    private val validateMessageUseCase: ValidateMessageUseCase,
    private val extractMessageDetailsUseCase: ExtractMessageDetailsUseCase,
    private val getOfferByPriceUseCase: GetOfferByPriceUseCase,
    private val createTransactionUseCase: CreateTransactionUseCase,
    private val forwardTransactionUseCase: ForwardTransactionUseCase,
    private val transactionRepository: TransactionRepository
) {
    /**
     * Throws when the message is refused or unreadable, or when its transaction code was already
     * received (the same message read again from the inbox).
     */
    suspend fun processMessage(message: String): Transaction {
        // The type returned here is passed to extractMessageDetailsUseCase together with the
        // message, and its name is logged.
        val smsType = validateMessageUseCase(message)
        val details = extractMessageDetailsUseCase(message, smsType)
        // The extractors store codes upper-cased, so the same message read twice, e.g. again from
        // the inbox, finds its earlier transaction here and is refused before a second one is
        // created.
        if (transactionRepository.getTransactionByMpesaCode(details.code) != null) {
            throw IllegalStateException("Transaction ${details.code} was already received")
        }
        // Matched on the whole-shilling amount; for example, a Ksh150.00 payment looks for an
        // offer priced 150, and the result fills the transaction's nullable offer.
        val offer = getOfferByPriceUseCase(details.amount)
        val transaction = createTransactionUseCase(details, message, offer)
        // The result is only logged; the transaction is returned whether or not it was forwarded.
        val forwarded = forwardTransactionUseCase(transaction)
        Log.d(TAG, "${smsType.name} message ${details.code} processed, forwarded: $forwarded")
        return transaction
    }
}

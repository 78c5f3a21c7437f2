/*
 * Queries the SMS inbox content provider for messages from the M-Pesa sender on one SIM, and maps
 * each row to an InboxMessage.
 */
package com.example.hybridconnect.domain.usecase

import android.content.Context
import android.provider.Telephony
import com.example.hybridconnect.domain.model.InboxMessage
import com.example.hybridconnect.domain.subscriptions.SubscriptionIdFetcherUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val MPESA_SENDER = "MPESA"

class ReadMpesaMessagesUseCase(
    private val context: Context,
    private val subscriptionIdFetcherUseCase: SubscriptionIdFetcherUseCase
) {
    /**
     * The M-Pesa messages in the inbox of the SIM in the slot, newest first. Needs READ_SMS.
     */
    suspend operator fun invoke(simSlot: Int): List<InboxMessage> = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO because the content query blocks; a slot without an active SIM
        // throws before any query is made.
        val subscriptionId = subscriptionIdFetcherUseCase.getSubscriptionIdForSimSlot(simSlot)
            ?: throw Exception("No SIM card in slot $simSlot")
        val messages = mutableListOf<InboxMessage>()
        // A row must match both the sender address and the subscription id. A null cursor leaves
        // the list empty, and use closes the cursor even if reading throws.
        context.contentResolver.query(
            Telephony.Sms.Inbox.CONTENT_URI,
            arrayOf(Telephony.Sms._ID, Telephony.Sms.BODY, Telephony.Sms.DATE),
            "${Telephony.Sms.ADDRESS} = ? AND ${Telephony.Sms.SUBSCRIPTION_ID} = ?",
            arrayOf(MPESA_SENDER, subscriptionId.toString()),
            "${Telephony.Sms.DATE} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Indexes 0, 1 and 2 follow the projection order: id, body, date.
                messages.add(InboxMessage(cursor.getLong(0), cursor.getString(1), cursor.getLong(2)))
            }
        }
        messages
    }
}

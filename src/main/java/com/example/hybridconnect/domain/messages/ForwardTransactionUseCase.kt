/*
 * Hands a received transaction to a connected app for forwarding, once the app is running and the
 * forwarding feature's subscription is active. GetAppForTransactionUseCase picks the app. The
 * choice is written to the transaction through TransactionRepository, and then
 * MessageForwardingService is started with only the transaction id.
 */
package com.example.hybridconnect.domain.messages

import android.content.Context
import android.content.Intent
import android.util.Log
import com.example.hybridconnect.domain.enums.AppState
import com.example.hybridconnect.domain.model.Transaction
import com.example.hybridconnect.domain.repository.ConnectedAppRepository
import com.example.hybridconnect.domain.repository.TransactionRepository
import com.example.hybridconnect.domain.repository.subscriptions.SubscriptionRepository
import com.example.hybridconnect.domain.services.MessageForwardingService
import com.example.hybridconnect.domain.services.interfaces.AppControl
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Provider

private const val TAG = "ForwardMessagesUseCase"

/**
 * The feature whose subscription pays for forwarding.
 */
private const val SUBSCRIPTION_FEATURE_CODE = "subscription.hybridconnect"

class ForwardTransactionUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appControlProvider: Provider<AppControl>,
    private val transactionRepository: TransactionRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val connectedAppRepository: ConnectedAppRepository,
    private val getAppForTransactionUseCase: GetAppForTransactionUseCase
) {
    /**
     * Gives the transaction to the next connected app (round robin) and starts
     * MessageForwardingService to send it. Returns false, leaving the transaction PENDING for a
     * later retry, while the app is not running, without an active subscription, or when no app
     * can take it.
     */
    suspend operator fun invoke(transaction: Transaction): Boolean {
        // AppControl is resolved through its Provider on each call, and the state is read as a
        // snapshot at that moment.
        val appState = appControlProvider.get().appState.value
        if (appState != AppState.STATE_RUNNING) {
            Log.d(TAG, "App is ${appState.name}; ${transaction.mpesaCode} stays pending")
            return false
        }
        if (!subscriptionRepository.hasSubscriptionForFeature(SUBSCRIPTION_FEATURE_CODE)) {
            Log.d(TAG, "No active subscription; ${transaction.mpesaCode} stays pending")
            return false
        }
        // A throw means there is no online app at all, or none online for the transaction's offer.
        // Each successful pick advances that offer's round-robin index.
        val app = try {
            getAppForTransactionUseCase(transaction)
        } catch (e: Exception) {
            Log.e(TAG, "No app for ${transaction.mpesaCode}: ${e.message}")
            return false
        }
        // The assignment is saved before the service starts because the intent carries only the
        // id, as a string.
        transactionRepository.updateTransaction(transaction.copy(appId = app.connectId))
        context.startService(
            Intent(context, MessageForwardingService::class.java)
                .putExtra(MessageForwardingService.EXTRA_TRANSACTION_ID, transaction.id.toString())
        )
        Log.d(TAG, "${transaction.mpesaCode} assigned to ${app.connectId}")
        return true
    }
}

/*
 * Runs on each SMS broadcast and only reads the intent; parsing, saving and forwarding happen in
 * SmsProcessingService. Only STATE_STOPPED is checked here, so while the app is paused messages
 * are still handed on and their transactions wait as PENDING until forwarding resumes.
 */
package com.example.hybridconnect.domain.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import android.telephony.SubscriptionManager
import android.util.Log
import com.example.hybridconnect.domain.enums.AppState
import com.example.hybridconnect.domain.services.interfaces.AppControl
import com.example.hybridconnect.domain.subscriptions.SubscriptionIdFetcherUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val TAG = "SmsBroadcastReceiver"
private const val SIM_SLOT_COUNT = 2

/**
 * Hands each incoming SMS (its parts joined) to SmsProcessingService, unless the app is stopped.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class SmsBroadcastReceiver : Hilt_SmsBroadcastReceiver() {

    @Inject
    lateinit var appControl: AppControl

    @Inject
    lateinit var subscriptionIdFetcherUseCase: SubscriptionIdFetcherUseCase

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt injects appControl and subscriptionIdFetcherUseCase during this super call, so it
        // must run before either is read.
        super.onReceive(context, intent)
        if (intent.action != Telephony.Sms.Intents.SMS_RECEIVED_ACTION) return
        if (appControl.appState.value == AppState.STATE_STOPPED) {
            Log.d(TAG, "App is stopped; message ignored")
            return
        }

        val parts = Telephony.Sms.Intents.getMessagesFromIntent(intent)
        // Null or no parts means there is nothing to hand on.
        if (parts.isNullOrEmpty()) return
        // A long SMS arrives as several parts in order, and joining them restores the full text
        // the extractors match against; a part with a null body adds nothing.
        val body = parts.joinToString("") { it.messageBody.orEmpty() }
        // All parts of one message share a sender, so the first part's address is used.
        val sender = parts.first().originatingAddress.orEmpty()
        val subscriptionId = intent.getIntExtra(
            SubscriptionManager.EXTRA_SUBSCRIPTION_INDEX,
            SubscriptionManager.INVALID_SUBSCRIPTION_ID
        )
        // Finds which slot, 1 or 2, holds the broadcast's subscription id; for example, id 3 on
        // slot 2 gives 2. No match gives 0, which is also the default SmsProcessingService uses.
        val simSlot = (1..SIM_SLOT_COUNT).firstOrNull {
            subscriptionIdFetcherUseCase.getSubscriptionIdForSimSlot(it) == subscriptionId
        } ?: 0

        Log.d(TAG, "SMS from $sender on SIM slot $simSlot")
        context.startService(
            Intent(context, SmsProcessingService::class.java)
                .putExtra(SmsProcessingService.EXTRA_MESSAGE, body)
                .putExtra(SmsProcessingService.EXTRA_SENDER, sender)
                .putExtra(SmsProcessingService.EXTRA_SIM_SLOT, simSlot)
        )
    }
}

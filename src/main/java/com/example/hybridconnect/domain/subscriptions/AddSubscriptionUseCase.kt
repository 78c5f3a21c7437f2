/*
 * Records a purchased feature pass and then wakes PendingMessagesReceiver with an explicit
 * broadcast.
 */
package com.example.hybridconnect.domain.subscriptions

import android.content.Context
import android.content.Intent
import android.util.Log
import com.example.hybridconnect.domain.messages.PendingMessagesReceiver
import com.example.hybridconnect.domain.model.Feature
import com.example.hybridconnect.domain.model.FeaturePass
import com.example.hybridconnect.domain.repository.subscriptions.SubscriptionRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

private const val TAG = "AddSubscriptionUseCase"

class AddSubscriptionUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val subscriptionRepository: SubscriptionRepository
) {
    /**
     * Buys the pass on the server and stores the new limit; then the pending-messages check runs
     * at once, so transactions held back for want of a subscription are forwarded.
     */
    suspend operator fun invoke(feature: Feature, pass: FeaturePass) {
        // If this throws, nothing is logged or broadcast, and the exception reaches the caller.
        subscriptionRepository.addSubscription(feature, pass)
        Log.d(TAG, "Subscribed to ${feature.code} with ${pass.name}")
        // The intent names the receiver class directly, so only that receiver in this app gets it;
        // it carries no extras.
        context.sendBroadcast(Intent(context, PendingMessagesReceiver::class.java))
    }
}

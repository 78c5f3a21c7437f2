/*
 * Tracks feature subscriptions: one-shot reads of active ones, a per-feature check, adding,
 * clearing, coupon redemption, limit increments and a Flow of active plans.
 */
package com.example.hybridconnect.domain.repository.subscriptions

import com.example.hybridconnect.domain.enums.SubscriptionType
import com.example.hybridconnect.domain.model.Feature
import com.example.hybridconnect.domain.model.FeaturePass
import com.example.hybridconnect.domain.model.Subscription
import kotlinx.coroutines.flow.Flow

interface SubscriptionRepository {

    suspend fun getActiveSubscriptions(): List<Subscription>

    suspend fun hasSubscriptionForFeature(featureCode: String): Boolean

    /**
     * Takes a Feature together with one of its passes, the same pair PaymentRepository keeps as
     * the current selection.
     */
    suspend fun addSubscription(feature: Feature, pass: FeaturePass)
    suspend fun clearSubscriptions()

    // Redeems a coupon code for the given feature
    suspend fun redeemCoupon(couponCode: String, featureCode: String): com.example.hybridconnect.data.remote.api.response.RedeemCouponResult

    suspend fun incrementSubscriptionLimit(featureCode: String, type: SubscriptionType, limit: Long)

    // Reactive flow of active plans
    fun getActivePlansFlow(): Flow<List<Subscription>>
}

/*
 * Ties a feature code to a SubscriptionType and a limit that isExpired checks.
 */
package com.example.hybridconnect.domain.model

import com.example.hybridconnect.domain.enums.SubscriptionType

data class Subscription(
    val featureCode: String,
    val type: SubscriptionType,
    val limit: Long
)

@file:JvmName("SubscriptionKt")

package com.example.hybridconnect.domain.model

import com.example.hybridconnect.domain.enums.SubscriptionType

// LIMITED: limit is the remaining amount; UNLIMITED: limit is an end time in epoch millis.
fun Subscription.isExpired(): Boolean {
    // Exhaustive when, so a new SubscriptionType must be handled here to compile.
    return when (type) {
        // Zero or negative remaining amount counts as expired.
        SubscriptionType.LIMITED -> limit <= 0
        // Expired at the end time itself: limit 1000 with now 1000 returns true.
        SubscriptionType.UNLIMITED -> limit <= System.currentTimeMillis()
    }
}

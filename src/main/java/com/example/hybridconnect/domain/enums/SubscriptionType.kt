/*
 * The two kinds of subscription, limited or unlimited.
 */
package com.example.hybridconnect.domain.enums

/**
 * Exactly two constants: Subscription.isExpired matches on both without an else branch.
 */
enum class SubscriptionType {
    LIMITED,
    UNLIMITED,
}

/*
 * Describes a purchasable pass with a limit and integer price; its type is UNLIMITED unless given.
 */
package com.example.hybridconnect.domain.model

import com.example.hybridconnect.domain.enums.SubscriptionType

data class FeaturePass(
    val id: String,
    val name: String,
    val description: String,
    val limit: Double,
    val price: Int,
    val type: SubscriptionType = SubscriptionType.UNLIMITED,
    val isActive: Boolean
)

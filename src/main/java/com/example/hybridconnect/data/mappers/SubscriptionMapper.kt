/*
 * Maps subscriptions between the local storage entity and the domain model, storing the type enum
 * as its constant name string.
 */
package com.example.hybridconnect.data.mappers

import com.example.hybridconnect.data.local.entity.SubscriptionEntity
import com.example.hybridconnect.domain.enums.SubscriptionType
import com.example.hybridconnect.domain.model.Subscription

/**
 * valueOf only accepts a string equal to a constant name, as written by toEntity below; any other
 * stored value throws IllegalArgumentException.
 */
fun SubscriptionEntity.toDomain() = Subscription(
    featureCode = featureCode,
    type = SubscriptionType.valueOf(type),
    limit = limit
)
fun Subscription.toEntity() = SubscriptionEntity(
    featureCode = featureCode,
    type = type.name,
    limit = limit
)

/*
 * Converts hybrid offers field by field between the Room entity and the domain model.
 */
package com.example.hybridconnect.data.mapper

import com.example.hybridconnect.data.local.entity.HybridOfferEntity
import com.example.hybridconnect.domain.model.HybridOffer

fun HybridOfferEntity.toHybridOffer(): HybridOffer {
    return HybridOffer(
        id = id,
        appId = appId,
        name = name,
        ussdCode = ussdCode,
        price = price,
        type = type,
        isActive = isActive,
    )
}

/**
 * createdAt is not passed here, so the built entity takes its default of the current time at
 * conversion.
 */
fun HybridOffer.toHybridOfferEntity(): HybridOfferEntity {
    return HybridOfferEntity(
        id = id,
        appId = appId,
        name = name,
        ussdCode = ussdCode,
        price = price,
        type = type,
        isActive = isActive,
    )
}

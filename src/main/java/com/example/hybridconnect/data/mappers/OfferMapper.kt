/*
 * Converts offers between the Room row and the domain model field by field, keeping the same UUID
 * so a row round-trips to the same key.
 */
package com.example.hybridconnect.data.mappers

import com.example.hybridconnect.data.local.entity.OfferEntity
import com.example.hybridconnect.domain.model.Offer

fun OfferEntity.toDomain() = Offer(
    id = id,
    name = name,
    ussdCode = ussdCode,
    price = price,
    type = type,
)

fun Offer.toEntity() = OfferEntity(
    id = id,
    name = name,
    ussdCode = ussdCode,
    price = price,
    type = type,
)

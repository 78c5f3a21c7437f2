package com.example.hybridconnect.domain.model

import com.example.hybridconnect.domain.enums.OfferType
import java.util.UUID

/**
 * An agent's offer; an incoming payment selects the offer whose price equals the amount paid.
 */
data class Offer(
    val id: UUID,
    val name: String,
    val ussdCode: String,
    val price: Int,
    val type: OfferType,
)

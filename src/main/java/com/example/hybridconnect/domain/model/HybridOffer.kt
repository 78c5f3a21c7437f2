package com.example.hybridconnect.domain.model

import com.example.hybridconnect.domain.enums.OfferType
import java.util.UUID

/**
 * An offer as held on a connected device (appId), read and updated over the socket.
 */
data class HybridOffer(
    val id: UUID,
    val appId: String,
    val name: String,
    val ussdCode: String,
    val price: Int,
    val type: OfferType,
    val isActive: Boolean,
)

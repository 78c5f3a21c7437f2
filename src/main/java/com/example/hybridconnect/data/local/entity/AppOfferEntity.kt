package com.example.hybridconnect.data.local.entity

import androidx.room.Entity
import java.util.UUID

/**
 * Assigns an offer to a connected app; each pair is stored once.
 */
@Entity(tableName = "app_offers", primaryKeys = ["connectId", "offerId"])
data class AppOfferEntity(
    val connectId: String,
    val offerId: UUID,
)

/*
 * Room row for the hybrid_offers table, keyed by a UUID; unless told otherwise, a new row is
 * active and createdAt takes the time the object is built.
 */
package com.example.hybridconnect.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.hybridconnect.domain.enums.OfferType
import java.util.UUID

@Entity(tableName = "hybrid_offers")
data class HybridOfferEntity(
    @PrimaryKey val id: UUID,
    val appId: String,
    var name: String,
    var ussdCode: String,
    var price: Int,
    val type: OfferType,
    val isActive: Boolean = true,
    val createdAt: Long = System.currentTimeMillis()
)

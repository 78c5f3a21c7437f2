/*
 * One row per offer, keyed by UUID; OfferDao looks offers up by id or by price and sorts them by
 * price.
 */
package com.example.hybridconnect.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.hybridconnect.domain.enums.OfferType
import java.util.UUID

@Entity(tableName = "offers")
data class OfferEntity(
    @PrimaryKey val id: UUID,
    val name: String,
    val ussdCode: String,
    val price: Int,
    val type: OfferType,
)

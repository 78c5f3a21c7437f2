package com.example.hybridconnect.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.hybridconnect.domain.enums.TransactionStatus
import java.util.UUID

/**
 * The offer is kept by id and looked up again when the transaction is read.
 */
@Entity(tableName = "transactions")
data class TransactionEntity(
    @PrimaryKey val id: UUID,
    val amount: Int,
    val mpesaCode: String,
    val customerPhone: String,
    val customerName: String,
    val message: String,
    val offerId: UUID?,
    val appId: String?,
    val status: TransactionStatus,
    val response: String?,
    val createdAt: Long,
    val updatedAt: Long,
)

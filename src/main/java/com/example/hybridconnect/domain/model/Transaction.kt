package com.example.hybridconnect.domain.model

import com.example.hybridconnect.domain.enums.TransactionStatus
import java.util.UUID

/**
 * One incoming payment message. offer is null when no offer matches the amount; appId is the
 * connectId of the app it was forwarded to, null until then.
 */
data class Transaction(
    val id: UUID,
    val amount: Int,
    val mpesaCode: String,
    val customerPhone: String,
    val customerName: String,
    val message: String,
    val offer: Offer?,
    val appId: String?,
    val status: TransactionStatus,
    val response: String?,
    val createdAt: Long,
    val updatedAt: Long,
)

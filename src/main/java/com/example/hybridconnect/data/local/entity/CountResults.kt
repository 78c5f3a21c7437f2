package com.example.hybridconnect.data.local.entity

import com.example.hybridconnect.domain.enums.TransactionStatus

/**
 * Row of TransactionDao.getStatusCounts.
 */
data class TransactionStatusCount(
    val appId: String,
    val status: TransactionStatus,
    val count: Int,
)

/**
 * Row of AppOfferDao.getOfferCounts.
 */
data class AppOfferCount(
    val connectId: String,
    val count: Int,
)

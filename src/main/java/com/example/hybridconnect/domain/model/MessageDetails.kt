package com.example.hybridconnect.domain.model

/**
 * What an incoming payment message says: its transaction code, the amount paid (whole shillings)
 * and who paid it.
 */
data class MessageDetails(
    val code: String,
    val amount: Int,
    val phone: String,
    val name: String,
)

package com.example.hybridconnect.domain.model

/**
 * One message from the phone's SMS inbox; date is epoch millis.
 */
data class InboxMessage(
    val id: Long,
    val body: String,
    val date: Long,
)

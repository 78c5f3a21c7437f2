package com.example.hybridconnect.domain.model

import com.example.hybridconnect.domain.enums.AppState

/**
 * A device paired with this agent, addressed over the socket by connectId.
 */
data class ConnectedApp(
    val connectId: String,
    val appName: String,
    val isOnline: Boolean,
    val appState: AppState,
    val airtimeBalance: Double,
    val airtimeUsed: Double,
    val createdAt: Long,
)

/*
 * One row per connected app, keyed by connectId, holding its online flag, run state, airtime
 * balance and usage, and creation time.
 */
package com.example.hybridconnect.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.hybridconnect.domain.enums.AppState

@Entity(tableName = "connected_apps")
data class ConnectedAppEntity(
    @PrimaryKey val connectId: String,
    val appName: String,
    val isOnline: Boolean,
    val appState: AppState,
    val airtimeBalance: Double,
    val airtimeUsed: Double,
    val createdAt: Long,
)

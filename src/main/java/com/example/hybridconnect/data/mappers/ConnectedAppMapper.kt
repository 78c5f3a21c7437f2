/*
 * Copies every connected-app field unchanged between the Room row and the domain model, in both
 * directions. A field added to one type must be added to both functions, or it is lost in a round
 * trip.
 */
package com.example.hybridconnect.data.mappers

import com.example.hybridconnect.data.local.entity.ConnectedAppEntity
import com.example.hybridconnect.domain.model.ConnectedApp

fun ConnectedAppEntity.toDomain() = ConnectedApp(
    connectId = connectId,
    appName = appName,
    isOnline = isOnline,
    appState = appState,
    airtimeBalance = airtimeBalance,
    airtimeUsed = airtimeUsed,
    createdAt = createdAt,
)

fun ConnectedApp.toEntity() = ConnectedAppEntity(
    connectId = connectId,
    appName = appName,
    isOnline = isOnline,
    appState = appState,
    airtimeBalance = airtimeBalance,
    airtimeUsed = airtimeUsed,
    createdAt = createdAt,
)

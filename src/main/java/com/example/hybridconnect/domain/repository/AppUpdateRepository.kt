/*
 * Checks for and downloads app updates, with progress reported through the updateState flow.
 */
package com.example.hybridconnect.domain.repository

import com.example.hybridconnect.domain.enums.UpdateState
import kotlinx.coroutines.flow.StateFlow

interface AppUpdateRepository {
    val updateState: StateFlow<UpdateState>
    suspend fun checkForUpdates()
    suspend fun downloadUpdate()
}

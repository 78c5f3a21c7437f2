/*
 * Lets a screen check for an app update and download it, each run in a coroutine while the screen
 * watches updateState. Every call starts a new coroutine, so repeated taps start repeated
 * requests.
 */
package com.example.hybridconnect.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.hybridconnect.domain.enums.UpdateState
import com.example.hybridconnect.domain.repository.AppUpdateRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

private const val TAG = "CheckForUpdatesViewModel"

@HiltViewModel
class CheckForUpdatesViewModel @Inject constructor(
    private val appUpdateRepository: AppUpdateRepository,
) : ViewModel() {
    /**
     * This is the repository's own flow. This class only starts work and never writes the state.
     */
    val updateState: StateFlow<UpdateState> = appUpdateRepository.updateState

    fun checkForUpdates() {
        Log.d(TAG, "Checking for updates")
        // Runs in viewModelScope, so the check is cancelled if this ViewModel is cleared.
        viewModelScope.launch { appUpdateRepository.checkForUpdates() }
    }

    fun downloadUpdate() {
        Log.d(TAG, "Downloading update")
        viewModelScope.launch { appUpdateRepository.downloadUpdate() }
    }
}

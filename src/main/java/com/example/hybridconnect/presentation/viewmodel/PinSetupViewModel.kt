/*
 * Saves a new PIN for the agent whose email is stored in settings and reports the result as a
 * LoadingState stream. setPin reads AGENT_EMAIL from SettingsRepository on the caller's thread,
 * sets Loading, then calls AuthRepository.setPin in viewModelScope. It ends in Success carrying
 * that email, or in Failure when the call throws.
 */
package com.example.hybridconnect.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.enums.LoadingState
import com.example.hybridconnect.domain.repository.AuthRepository
import com.example.hybridconnect.domain.repository.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

private const val TAG = "PinSetupViewModel"

@HiltViewModel
class PinSetupViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val authRepository: AuthRepository,
) : ViewModel() {
    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Idle)
    val loadingState: StateFlow<LoadingState> = _loadingState.asStateFlow()

    /**
     * Saves the PIN on the server for the account verified last (its email is kept in settings).
     */
    fun setPin(pin: String) {
        // Read once per call, before launching, so a settings change made after this line does not
        // alter the request already sent.
        val email = settingsRepository.getSetting<String>(AppSetting.AGENT_EMAIL)
        _loadingState.value = LoadingState.Loading
        viewModelScope.launch {
            _loadingState.value = try {
                authRepository.setPin(email, pin)
                // The email that was read above, not the PIN, goes back to observers.
                LoadingState.Success(email)
            } catch (e: Exception) {
                Log.e(TAG, "setPin", e)
                LoadingState.Failure(e.message ?: "Could not save the PIN")
            }
        }
    }
}

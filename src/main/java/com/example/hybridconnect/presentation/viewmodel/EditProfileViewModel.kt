/*
 * Edits the agent's name and phone number. It keeps the current Agent from AuthRepository and
 * saves a copy with the new fields through UpdateAgentUseCase. loadingState moves from Idle to
 * Loading when a save starts, then to Success or Failure when it ends.
 */
package com.example.hybridconnect.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.hybridconnect.domain.enums.LoadingState
import com.example.hybridconnect.domain.model.Agent
import com.example.hybridconnect.domain.repository.AuthRepository
import com.example.hybridconnect.domain.usecase.UpdateAgentUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

private const val TAG = "EditProfileViewModel"

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    authRepository: AuthRepository,
    private val updateAgentUseCase: UpdateAgentUseCase,
) : ViewModel() {
    /**
     * Collected eagerly so that agent.value already holds the record when the user saves. It is
     * null until the repository emits.
     */
    val agent: StateFlow<Agent?> = authRepository.getAgent()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Idle)
    val loadingState: StateFlow<LoadingState> = _loadingState.asStateFlow()

    fun saveProfile(firstName: String, lastName: String, phoneNumber: String) {
        // With no agent loaded yet, the save is dropped silently and loadingState is left as it
        // was.
        val current = agent.value ?: return
        _loadingState.value = LoadingState.Loading
        viewModelScope.launch {
            // The value of the try expression becomes the new state: Success once the use case
            // returns, or Failure with the exception text.
            _loadingState.value = try {
                // copy keeps every other field of the current record unchanged.
                updateAgentUseCase(
                    current.copy(firstName = firstName, lastName = lastName, phoneNumber = phoneNumber)
                )
                LoadingState.Success("Profile updated")
            } catch (e: Exception) {
                Log.e(TAG, "saveProfile", e)
                LoadingState.Failure(e.message ?: "Could not update the profile")
            }
        }
    }
}

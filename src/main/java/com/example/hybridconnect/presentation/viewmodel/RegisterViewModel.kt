/*
 * Registers a new agent from four form values and reports progress as a LoadingState stream.
 * register sets Loading synchronously, then calls RegisterUserUseCase in viewModelScope. It sets
 * Success carrying the email when the call returns, and Failure when it throws.
 */
package com.example.hybridconnect.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.hybridconnect.domain.enums.LoadingState
import com.example.hybridconnect.domain.repository.AuthRepository
import com.example.hybridconnect.domain.usecase.RegisterUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

private const val TAG = "RegisterViewModel"

@HiltViewModel
class RegisterViewModel @Inject constructor(
    authRepository: AuthRepository,
    private val registerUserUseCase: RegisterUserUseCase,
) : ViewModel() {
    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Idle)
    val loadingState: StateFlow<LoadingState> = _loadingState.asStateFlow()

    fun register(firstName: String, lastName: String, email: String, phoneNumber: String) {
        // Set before launching, so the UI shows Loading before any work starts. Repeated calls run
        // in parallel, and the last one to finish decides the final state.
        _loadingState.value = LoadingState.Loading
        viewModelScope.launch {
            _loadingState.value = try {
                registerUserUseCase(firstName, lastName, email, phoneNumber)
                // Returns the email on success, so the caller has it for the verification step.
                LoadingState.Success(email)
            } catch (e: Exception) {
                Log.e(TAG, "register", e)
                LoadingState.Failure(e.message ?: "Registration failed")
            }
        }
    }
}

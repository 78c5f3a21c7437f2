/*
 * Signs an agent in with email and PIN for the UI and exposes the outcome as a LoadingState
 * stream. login sets Loading synchronously, then runs LoginCoordinator.login in viewModelScope and
 * sets Success or Failure depending on whether that call returns or throws.
 */
package com.example.hybridconnect.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.hybridconnect.domain.enums.LoadingState
import com.example.hybridconnect.domain.repository.AuthRepository
import com.example.hybridconnect.domain.usecase.LoginCoordinator
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

private const val TAG = "PinLoginViewModel"

@HiltViewModel
class PinLoginViewModel @Inject constructor(
    private val loginCoordinator: LoginCoordinator,
    authRepository: AuthRepository,
) : ViewModel() {
    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Idle)
    val loadingState: StateFlow<LoadingState> = _loadingState.asStateFlow()

    fun login(email: String, pin: String) {
        // Set before the coroutine starts, so a screen sees Loading right away. Overlapping calls
        // each write their own outcome, and the last to finish wins.
        _loadingState.value = LoadingState.Loading
        viewModelScope.launch {
            _loadingState.value = try {
                loginCoordinator.login(email, pin)
                // Success carries the email that was passed in, so observers get back the account
                // that just signed in.
                LoadingState.Success(email)
            } catch (e: Exception) {
                Log.e(TAG, "login", e)
                LoadingState.Failure(e.message ?: "Login failed")
            }
        }
    }
}

/*
 * Runs the two-step PIN reset. requestReset asks for a code for an email, then resetPin sends the
 * email, the code and the new PIN. Both go through launchRequest and share one loadingState. The
 * flags codeSent and pinReset turn true only after their request returns without throwing.
 */
package com.example.hybridconnect.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.hybridconnect.domain.enums.LoadingState
import com.example.hybridconnect.domain.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

private const val TAG = "ForgotPasswordViewModel"

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val authRepository: AuthRepository,
) : ViewModel() {
    // True once the server has emailed a reset code, so the screen asks for it and the new PIN.
    private val _codeSent = MutableStateFlow(false)
    val codeSent: StateFlow<Boolean> = _codeSent.asStateFlow()

    /**
     * Becomes true only when the resetPin repository call returns.
     */
    private val _pinReset = MutableStateFlow(false)
    val pinReset: StateFlow<Boolean> = _pinReset.asStateFlow()

    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Idle)
    val loadingState: StateFlow<LoadingState> = _loadingState.asStateFlow()

    fun requestReset(email: String) = launchRequest("requestReset") {
        authRepository.requestPinReset(email)
        // Set after the repository call, so a thrown error leaves codeSent false and the screen
        // still asks for the email.
        _codeSent.value = true
        "A reset code was sent to $email"
    }

    fun resetPin(email: String, otp: String, newPin: String) = launchRequest("resetPin") {
        authRepository.resetPin(email, otp, newPin)
        _pinReset.value = true
        "PIN changed"
    }

    /**
     * The last expression of the block is the success text. Any exception becomes Failure with its
     * message and is logged under the action name. Loading is set before launching, so the screen
     * sees it at once.
     */
    private fun launchRequest(action: String, request: suspend () -> String) {
        _loadingState.value = LoadingState.Loading
        viewModelScope.launch {
            _loadingState.value = try {
                LoadingState.Success(request())
            } catch (e: Exception) {
                Log.e(TAG, action, e)
                LoadingState.Failure(e.message ?: "Request failed")
            }
        }
    }
}

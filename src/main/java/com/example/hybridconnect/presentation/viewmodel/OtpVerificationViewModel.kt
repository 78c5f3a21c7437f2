/*
 * Verifies an emailed OTP for the UI and reports progress as one LoadingState stream. verifyOtp
 * sets Loading at once, then calls VerifyOtpUseCase in viewModelScope and replaces the state with
 * Success or Failure when the call returns or throws.
 */
package com.example.hybridconnect.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.hybridconnect.domain.enums.LoadingState
import com.example.hybridconnect.domain.repository.AuthRepository
import com.example.hybridconnect.domain.usecase.VerifyOtpUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

private const val TAG = "OtpVerificationViewModel"

@HiltViewModel
class OtpVerificationViewModel @Inject constructor(
    authRepository: AuthRepository,
    private val verifyOtpUseCase: VerifyOtpUseCase,
) : ViewModel() {
    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Idle)
    val loadingState: StateFlow<LoadingState> = _loadingState.asStateFlow()

    fun verifyOtp(email: String, otp: String) {
        // Set before the launch, so observers see Loading even before the coroutine starts. A
        // second call while one is running starts another verification, and whichever finishes
        // last sets the final state.
        _loadingState.value = LoadingState.Loading
        viewModelScope.launch {
            _loadingState.value = try {
                verifyOtpUseCase(email, otp)
                // Success carries the fixed text Verified, not the email that the login and
                // register models return.
                LoadingState.Success("Verified")
            } catch (e: Exception) {
                Log.e(TAG, "verifyOtp", e)
                LoadingState.Failure(e.message ?: "Verification failed")
            }
        }
    }
}

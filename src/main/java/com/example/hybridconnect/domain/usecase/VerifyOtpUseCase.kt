/*
 * Verifies a one-time code with AuthRepository and then stores the email as the agent's email
 * setting.
 */
package com.example.hybridconnect.domain.usecase

import android.util.Log
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.repository.AuthRepository
import com.example.hybridconnect.domain.repository.SettingsRepository
import javax.inject.Inject

private const val TAG = "VerifyOtpUseCase"

class VerifyOtpUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val authRepository: AuthRepository
) {
    /**
     * The verified email is remembered, so the PIN set up next belongs to it.
     */
    suspend operator fun invoke(email: String, otp: String) {
        try {
            authRepository.verifyOtp(email, otp)
            // Runs only after verifyOtp returns, so a rejected code leaves the stored email
            // untouched; the email is saved untrimmed.
            settingsRepository.saveSetting(AppSetting.AGENT_EMAIL, email)
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
            throw e
        }
    }
}

/*
 * Logs the agent out through the auth repository, blanks the stored agent id and access token,
 * then cleans up the socket service. A failure at any step is logged and rethrown, and the steps
 * after it do not run.
 */
package com.example.hybridconnect.domain.usecase

import android.util.Log
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.repository.AuthRepository
import com.example.hybridconnect.domain.repository.SettingsRepository
import com.example.hybridconnect.domain.services.SocketService
import javax.inject.Inject

class LogoutUserUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val settingsRepository: SettingsRepository,
    private val socketService: SocketService,
) {
    suspend operator fun invoke() {
        try {
            authRepository.logoutUser()
            // These values are cleared by writing empty strings, not by removing the settings.
            settingsRepository.saveSetting(AppSetting.AGENT_ID, "")
            settingsRepository.saveAccessToken("")
            socketService.cleanup()
        } catch (e: Exception) {
            Log.e("LogoutUserUseCase", "logoutUser", e)
            throw e
        }
    }
}

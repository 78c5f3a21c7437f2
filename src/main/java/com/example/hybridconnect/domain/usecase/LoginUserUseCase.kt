/*
 * Logs an agent in with email and PIN, stores the returned agent, access token and agent id, then
 * opens the socket connection and returns the login details. Any exception is logged and rethrown,
 * and steps that already ran stay saved.
 */
package com.example.hybridconnect.domain.usecase

import android.util.Log
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.repository.AuthRepository
import com.example.hybridconnect.domain.repository.SettingsRepository
import com.example.hybridconnect.domain.services.SocketService
import javax.inject.Inject

class LoginUserUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val settingsRepository: SettingsRepository,
    private val socketService: SocketService,
) {
    suspend operator fun invoke(
        email: String,
        pin: String
    ) = try {
        val authDetails = authRepository.loginUser(
            email = email, pin = pin
        )

        authRepository.saveAgent(authDetails.agent)
        settingsRepository.saveAccessToken(authDetails.token)
        // The agent id is stored in its string form.
        settingsRepository.saveSetting(
            AppSetting.AGENT_ID, authDetails.agent.id.toString()
        )
        socketService.connect()
        authDetails
    } catch (e: Exception) {
        Log.e("LoginUserUseCase", e.toString())
        e.printStackTrace()
        throw e
    }
}

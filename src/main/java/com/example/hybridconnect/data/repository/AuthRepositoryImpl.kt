/*
 * Runs the agent's account flows against the server and keeps the signed-in agent in Room. Every
 * remote call goes through throwIfFailed, so a non-2xx reply becomes an Exception carrying the
 * server's message or a fixed fallback. Only login returns anything: the agent and token, after
 * storing the connect id as a setting. Locally the agent is saved, read back as a Flow and cleared
 * on logout.
 */
package com.example.hybridconnect.data.repository

import android.util.Log
import com.example.hybridconnect.data.local.dao.AgentDao
import com.example.hybridconnect.data.mappers.toApiError
import com.example.hybridconnect.data.mappers.toDomain
import com.example.hybridconnect.data.mappers.toEntity
import com.example.hybridconnect.data.remote.api.ApiService
import com.example.hybridconnect.data.remote.api.request.ForgotPinRequest
import com.example.hybridconnect.data.remote.api.request.LoginRequest
import com.example.hybridconnect.data.remote.api.request.RegisterRequest
import com.example.hybridconnect.data.remote.api.request.ResetPinRequest
import com.example.hybridconnect.data.remote.api.request.SetPinRequest
import com.example.hybridconnect.data.remote.api.request.UpdateAgentRequest
import com.example.hybridconnect.data.remote.api.request.VerifyOtpRequest
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.model.Agent
import com.example.hybridconnect.domain.model.AuthDetails
import com.example.hybridconnect.domain.repository.AuthRepository
import com.example.hybridconnect.domain.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.Response

private const val TAG = "AuthRepositoryImpl"

class AuthRepositoryImpl(
    private val agentDao: AgentDao,
    private val settingsRepository: SettingsRepository,
    private val apiService: ApiService,
) : AuthRepository {
    override suspend fun registerUser(firstName: String, lastName: String, email: String, phoneNumber: String) {
        apiService.register(RegisterRequest(firstName, lastName, email, phoneNumber))
            .throwIfFailed("Error registering $email")
    }

    override suspend fun verifyOtp(email: String, otp: String) {
        apiService.verifyOtp(VerifyOtpRequest(email, otp)).throwIfFailed("Error verifying the code")
    }

    override suspend fun setPin(email: String, pin: String) {
        apiService.setPin(SetPinRequest(email, pin)).throwIfFailed("Error setting the PIN")
    }

    /**
     * Keeps the connect id the server assigns to this agent's app; the caller saves the agent and
     * the token.
     */
    override suspend fun loginUser(email: String, pin: String): AuthDetails {
        val response = apiService.login(LoginRequest(email = email, pin = pin))
        response.throwIfFailed("Error logging in")
        // A 2xx reply without data is treated as a failure too.
        val data = response.body()?.data ?: throw Exception("Empty response while logging in")
        // Saved before returning, so the connect id is in settings by the time the caller stores
        // the agent and token.
        settingsRepository.saveSetting(AppSetting.APP_CONNECT_ID, data.connectId)
        Log.d(TAG, "Logged in ${data.agent.email}")
        return AuthDetails(agent = data.agent.toDomain(), token = data.token)
    }

    override suspend fun requestPinReset(email: String) {
        apiService.forgotPin(ForgotPinRequest(email)).throwIfFailed("Error requesting a PIN reset")
    }

    override suspend fun resetPin(email: String, otp: String, newPin: String) {
        apiService.resetPin(ResetPinRequest(email, otp, newPin)).throwIfFailed("Error resetting the PIN")
    }

    override suspend fun saveAgent(agent: Agent) {
        agentDao.upsert(agent.toEntity())
    }

    /**
     * Emits null while no agent is stored, as after logoutUser.
     */
    override fun getAgent(): Flow<Agent?> = agentDao.getAgent().map { it?.toDomain() }

    override suspend fun logoutUser() {
        // Only the local agent rows are cleared; the connect id setting is left as it was.
        agentDao.deleteAll()
    }

    override suspend fun updateAgentRemote(agent: Agent) {
        // Only the server copy changes; the local agent row is not touched here.
        apiService.updateAgent(agent.id, UpdateAgentRequest(agent.firstName, agent.lastName, agent.phoneNumber))
            .throwIfFailed("Error updating your profile")
    }

    /**
     * Works on any Response type because only the status and error body are read; a successful
     * body is left for the caller.
     */
    private fun Response<*>.throwIfFailed(fallbackMessage: String) {
        if (!isSuccessful) {
            // For example, a 401 whose body is {"message":"Wrong PIN"} throws with that text,
            // while a 500 with an HTML page throws with fallbackMessage.
            throw Exception(errorBody()?.toApiError()?.message ?: fallbackMessage)
        }
    }
}

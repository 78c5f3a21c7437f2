/*
 * Agent account operations against the server and local storage: registering, verifying the
 * emailed code, setting a PIN, logging in, resetting the PIN and keeping the signed-in agent.
 */
package com.example.hybridconnect.domain.repository

import com.example.hybridconnect.domain.model.Agent
import com.example.hybridconnect.domain.model.AuthDetails
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    /**
     * Creates the account; the server emails a one-time code to verify it.
     */
    suspend fun registerUser(firstName: String, lastName: String, email: String, phoneNumber: String)
    suspend fun verifyOtp(email: String, otp: String)
    suspend fun setPin(email: String, pin: String)
    suspend fun loginUser(email: String, pin: String): AuthDetails

    /**
     * Asks the server to email a one-time code for a PIN reset.
     */
    suspend fun requestPinReset(email: String)
    /**
     * Completes a reset started by requestPinReset, using the one-time code that request had
     * emailed.
     */
    suspend fun resetPin(email: String, otp: String, newPin: String)
    suspend fun saveAgent(agent: Agent)
    fun getAgent(): Flow<Agent?>
    suspend fun logoutUser()
    /**
     * Sends edited agent details to the server, whereas saveAgent keeps the agent locally.
     */
    suspend fun updateAgentRemote(agent: Agent)
}

/*
 * Sends an updated agent to the repository's remote update and then to its local save, logging and
 * rethrowing any failure.
 */
package com.example.hybridconnect.domain.usecase

import android.util.Log
import com.example.hybridconnect.domain.model.Agent
import com.example.hybridconnect.domain.repository.AuthRepository
import javax.inject.Inject

class UpdateAgentUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(agent: Agent) {
        try {
            authRepository.updateAgentRemote(agent)
        } catch (e: Exception) {
            Log.e("UpdateAgentUseCase", e.message.toString())
            e.printStackTrace()
            throw e
        }

        // Reached only after the remote update returns normally, so a remote failure leaves local
        // data untouched.
        try {
            authRepository.saveAgent(agent)
        } catch (e: Exception) {
            Log.e("UpdateAgentUseCase", e.message.toString())
            e.printStackTrace()
            throw e
        }
    }
}

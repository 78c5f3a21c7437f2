/*
 * Forwards the email and PIN unchanged to LoginUserUseCase and returns its AuthDetails; failures
 * propagate to the caller.
 */
package com.example.hybridconnect.domain.usecase

import com.example.hybridconnect.domain.model.AuthDetails

/**
 * The one entry point the login screens use to sign the agent in.
 */
class LoginCoordinator(
    private val loginUserUseCase: LoginUserUseCase
) {
    suspend fun login(email: String, pin: String): AuthDetails {
        return loginUserUseCase(email = email, pin = pin)
    }
}

/*
 * Sends trimmed registration fields to AuthRepository and logs any failure before passing it on.
 */
package com.example.hybridconnect.domain.usecase

import android.util.Log
import com.example.hybridconnect.domain.repository.AuthRepository
import javax.inject.Inject

private const val TAG = "RegisterUserUseCase"

class RegisterUserUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(firstName: String, lastName: String, email: String, phoneNumber: String) {
        try {
            // Each field is trimmed, so " Jane " is sent as "Jane".
            authRepository.registerUser(
                firstName = firstName.trim(),
                lastName = lastName.trim(),
                email = email.trim(),
                phoneNumber = phoneNumber.trim()
            )
        } catch (e: Exception) {
            // Rethrowing keeps the error visible to the caller; a null exception message is logged
            // as the text null.
            Log.e(TAG, e.message.toString())
            throw e
        }
    }
}

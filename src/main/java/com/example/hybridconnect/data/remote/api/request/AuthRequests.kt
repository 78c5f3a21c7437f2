/*
 * Request bodies for the auth endpoints in ApiService. Every one except the profile update names
 * the account by email.
 */
package com.example.hybridconnect.data.remote.api.request

data class RegisterRequest(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
)

data class VerifyOtpRequest(
    val email: String,
    val otp: String,
)

/**
 * Sets the PIN of a verified account.
 */
data class SetPinRequest(
    val email: String,
    val pin: String,
)

data class LoginRequest(
    val email: String,
    val pin: String,
)

data class ForgotPinRequest(
    val email: String,
)

/**
 * The otp and the new PIN travel together, so a reset is a single call.
 */
data class ResetPinRequest(
    val email: String,
    val otp: String,
    val pin: String,
)

/**
 * Has no email field; the agent is named by the path id instead.
 */
data class UpdateAgentRequest(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
)

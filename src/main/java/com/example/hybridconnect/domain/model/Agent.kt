package com.example.hybridconnect.domain.model

/**
 * id is the server's identifier for the agent, kept as it arrives.
 */
data class Agent(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
)

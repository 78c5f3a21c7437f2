package com.example.hybridconnect.domain.model

/**
 * What a successful login returns: the signed-in agent and the access token for later calls.
 */
data class AuthDetails(
    val agent: Agent,
    val token: String,
)

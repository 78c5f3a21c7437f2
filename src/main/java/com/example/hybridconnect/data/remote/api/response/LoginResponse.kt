package com.example.hybridconnect.data.remote.api.response

/**
 * connectId is the id this agent's app is known by on the socket server.
 */
data class LoginResponse(
    val agent: AgentResponse,
    val token: String,
    val connectId: String,
)

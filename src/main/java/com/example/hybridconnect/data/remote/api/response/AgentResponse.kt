/*
 * Holds an agent's identity and contact fields, all non-null strings.
 */
package com.example.hybridconnect.data.remote.api.response

data class AgentResponse(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
)

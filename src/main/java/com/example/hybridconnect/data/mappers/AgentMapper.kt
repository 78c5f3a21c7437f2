/*
 * Copies agent fields one for one between the Room row, the domain model and the server reply. A
 * new field has to be added to all three functions, or it is silently dropped.
 */
package com.example.hybridconnect.data.mappers

import com.example.hybridconnect.data.local.entity.AgentEntity
import com.example.hybridconnect.data.remote.api.response.AgentResponse
import com.example.hybridconnect.domain.model.Agent

fun AgentEntity.toDomain() = Agent(
    id = id,
    firstName = firstName,
    lastName = lastName,
    email = email,
    phoneNumber = phoneNumber,
)

fun Agent.toEntity() = AgentEntity(
    id = id,
    firstName = firstName,
    lastName = lastName,
    email = email,
    phoneNumber = phoneNumber,
)

/**
 * Login replies reach the domain through this function, and toEntity then stores them.
 */
fun AgentResponse.toDomain() = Agent(
    id = id,
    firstName = firstName,
    lastName = lastName,
    email = email,
    phoneNumber = phoneNumber,
)

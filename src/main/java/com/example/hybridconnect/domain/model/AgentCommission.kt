/*
 * An amount of commission earned, recorded against a date kept as text.
 */
package com.example.hybridconnect.domain.model

data class AgentCommission(
    val date: String,
    val amount: Double,
)

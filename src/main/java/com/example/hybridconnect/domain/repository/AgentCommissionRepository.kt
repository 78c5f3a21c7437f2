/*
 * Looks up the commission an offer earns and records commissions earned, both as suspend calls.
 */
package com.example.hybridconnect.domain.repository

import com.example.hybridconnect.domain.model.AgentCommission
import com.example.hybridconnect.domain.model.Offer

interface AgentCommissionRepository {
    suspend fun getCommissionForOffer(offer: Offer): Double
    suspend fun addCommission(commission: AgentCommission)
}

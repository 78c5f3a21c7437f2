/*
 * Suspending lookup of the commission rate for an integer amount.
 */
package com.example.hybridconnect.domain.repository

interface CommissionRateRepository {
    suspend fun getCommissionRateForAmount(amount: Int): Double
}

/*
 * Computes a commission by multiplying an amount by the rate the repository returns for that
 * amount.
 */
package com.example.hybridconnect.domain.usecase

import com.example.hybridconnect.domain.repository.CommissionRateRepository
import javax.inject.Inject
import kotlin.math.roundToInt

class GetCommissionUseCase @Inject constructor(
    private val commissionRateRepository: CommissionRateRepository
) {
    suspend operator fun invoke(amount: Int): Int {
        val rate: Double = commissionRateRepository.getCommissionRateForAmount(amount)
        // For example, 150 at a rate of 0.035 gives 5.25, which rounds to 5.
        return (amount * rate).roundToInt()
    }
}

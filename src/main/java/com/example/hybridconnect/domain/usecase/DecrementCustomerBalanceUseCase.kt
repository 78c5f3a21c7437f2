/*
 * Receives CustomerRepository through Hilt injection and declares no operations of its own.
 */
package com.example.hybridconnect.domain.usecase

import com.example.hybridconnect.domain.repository.CustomerRepository
import javax.inject.Inject

class DecrementCustomerBalanceUseCase @Inject constructor(
    private val customerRepository: CustomerRepository
)

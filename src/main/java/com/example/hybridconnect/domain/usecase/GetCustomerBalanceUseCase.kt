/*
 * Returns a customer's account balance as the repository currently stores it.
 */
package com.example.hybridconnect.domain.usecase

import com.example.hybridconnect.domain.model.Customer
import com.example.hybridconnect.domain.repository.CustomerRepository
import javax.inject.Inject

class GetCustomerBalanceUseCase @Inject constructor(
    private val customerRepository: CustomerRepository
) {
    suspend operator fun invoke(customer: Customer): Int {
        // Only the passed customer's id is used, so any accountBalance carried on that object is
        // ignored.
        return customerRepository
            .getCustomerById(customer.id).accountBalance
    }
}

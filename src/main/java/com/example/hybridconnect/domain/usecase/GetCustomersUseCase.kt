/*
 * Loads all customers from the repository into a state flow that observers read, and the list
 * stays empty until the use case is invoked.
 */
package com.example.hybridconnect.domain.usecase

import com.example.hybridconnect.domain.model.Customer
import com.example.hybridconnect.domain.repository.CustomerRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GetCustomersUseCase @Inject constructor(
    private val customerRepository: CustomerRepository
) {
    /**
     * Each invoke replaces the whole list rather than merging into it.
     */
    private val _customer = MutableStateFlow<List<Customer>>(emptyList())
    val customer: StateFlow<List<Customer>> = _customer

    suspend operator fun invoke() {
        _customer.value = customerRepository.getAllCustomers()
    }
}

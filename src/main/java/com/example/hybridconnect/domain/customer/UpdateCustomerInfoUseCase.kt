package com.example.hybridconnect.domain.customer

import android.util.Log

import com.example.hybridconnect.domain.model.Customer
import com.example.hybridconnect.domain.repository.CustomerRepository

import javax.inject.Inject

private const val TAG = "UpdateCustomerInfoUseCase"

/**
 * UseCase for updating an existing customer's information in the system.
 *
 * @property customerRepository Repository responsible for customer data operations.
 */
class UpdateCustomerInfoUseCase @Inject constructor(
    private val customerRepository: CustomerRepository) {

    /**
     * Updates an existing customer's information in the system.
     *
     * @param customer The [Customer] object containing updated details.
     */
    suspend operator fun invoke(customer : Customer) {
        // Errors are logged here but still passed up to the caller.
        try {
            customerRepository.updateCustomerInfo(customer)
        } catch (e : Exception) {
            // A null message becomes the string "null", so logging never fails.
            Log.e(TAG, e.message.toString())
            e.printStackTrace()
            throw e
        }
    }
}

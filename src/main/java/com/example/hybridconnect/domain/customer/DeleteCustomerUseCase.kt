package com.example.hybridconnect.domain.customer

import android.util.Log

import com.example.hybridconnect.domain.model.Customer
import com.example.hybridconnect.domain.repository.CustomerRepository
import com.example.hybridconnect.domain.repository.TransactionRepository

import javax.inject.Inject

private const val TAG = "DeleteCustomerUseCase"

/**
 * UseCase for deleting a customer from the system.
 *
 * @property customerRepository Repository responsible for customer data operations.
 */
class DeleteCustomerUseCase @Inject constructor(
    private val customerRepository: CustomerRepository,
    private val transactionRepository: TransactionRepository) {

    /**
     *
     * Deletes a customer from the data source.
     *
     * @param customer The [Customer] object to be deleted.
     */
    suspend operator fun invoke(customer : Customer){
        // Failures are logged, then rethrown unchanged, so callers still have to handle them.
        try {
            customerRepository.deleteCustomer(customer)
        } catch (e : Exception) {
            // A null exception message is logged as the text "null" rather than failing.
            Log.e(TAG, e.message.toString())
            e.printStackTrace()
            throw e
        }
    }
}

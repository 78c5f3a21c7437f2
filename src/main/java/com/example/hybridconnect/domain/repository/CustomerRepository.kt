/*
 * Reads, updates and deletes stored customers; getCustomerById returns a non-null Customer, so a
 * missing id cannot come back as null.
 */
package com.example.hybridconnect.domain.repository

import com.example.hybridconnect.domain.model.Customer
import java.util.UUID

interface CustomerRepository {
    suspend fun getAllCustomers(): List<Customer>
    suspend fun getCustomerById(id: UUID): Customer
    suspend fun updateCustomerInfo(customer: Customer)
    suspend fun deleteCustomer(customer: Customer)
}

/*
 * Tests the update and delete customer use cases, each called like a function, against an
 * in-memory repository. The repository can be set to throw on writes, which shows that a failed
 * write reaches the caller as the same exception and leaves the data as it was. The
 * TransactionRepository is a dynamic proxy that throws on any call, so a test fails if a use case
 * reaches it.
 */
package com.example.hybridconnect.domain.customer

import com.example.hybridconnect.domain.model.Customer
import com.example.hybridconnect.domain.repository.CustomerRepository
import com.example.hybridconnect.domain.repository.TransactionRepository
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CustomerRepository over a map; failure, when set, is thrown by the writes.
 */
class InMemoryCustomerRepository(vararg initial: Customer) : CustomerRepository {
    /**
     * Customers are keyed by id, so initial customers that share an id keep only the last one.
     */
    val customers = initial.associateBy { it.id }.toMutableMap()
    var failure: Exception? = null

    override suspend fun getAllCustomers() = customers.values.toList()
    /**
     * getValue throws NoSuchElementException for an id that isn't in the map.
     */
    override suspend fun getCustomerById(id: UUID) = customers.getValue(id)
    override suspend fun updateCustomerInfo(customer: Customer) {
        // The failure is thrown before the map is changed, so a failed write leaves the customers
        // untouched.
        failure?.let { throw it }
        customers[customer.id] = customer
    }

    override suspend fun deleteCustomer(customer: Customer) {
        failure?.let { throw it }
        customers.remove(customer.id)
    }
}

/**
 * Each customer gets a random id, and all share the same phone number.
 */
fun customer(name: String, balance: Int) = Customer(UUID.randomUUID(), name, "0712345678", balance)

@RunWith(RobolectricTestRunner::class)
class CustomerUseCasesTest {
    // DeleteCustomerUseCase takes a TransactionRepository it never calls.
    private val transactions = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TransactionRepository::class.java)) { _, method, _ ->
        throw AssertionError("unexpected call ${method.name}")
    } as TransactionRepository

    @Test
    fun customersAreUpdatedAndDeleted() = runBlocking {
        val jane = customer("Jane", 100)
        val john = customer("John", 50)
        val repository = InMemoryCustomerRepository(jane, john)

        UpdateCustomerInfoUseCase(repository)(jane.copy(name = "Jane W"))
        DeleteCustomerUseCase(repository, transactions)(john)

        // Only the renamed Jane remains after John's deletion.
        assertEquals(listOf(jane.copy(name = "Jane W")), repository.getAllCustomers())
    }

    @Test
    fun aFailedWriteReachesTheCallerAndChangesNothing() = runBlocking {
        val jane = customer("Jane", 100)
        val repository = InMemoryCustomerRepository(jane)
        val failure = IllegalStateException("database closed")
        repository.failure = failure

        // assertSame shows the caller gets the very exception instance the repository threw, not a
        // wrapped copy.
        assertSame(failure, assertThrows(IllegalStateException::class.java) {
            runBlocking { DeleteCustomerUseCase(repository, transactions)(jane) }
        })
        assertSame(failure, assertThrows(IllegalStateException::class.java) {
            runBlocking { UpdateCustomerInfoUseCase(repository)(jane.copy(accountBalance = 0)) }
        })
        // Neither failed write changed the stored customer.
        assertEquals(listOf(jane), repository.getAllCustomers())
    }
}

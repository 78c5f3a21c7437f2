/*
 * A customer record keyed by UUID, its balance held as an Int.
 */
package com.example.hybridconnect.domain.model

import java.util.UUID

data class Customer(
    val id: UUID,
    val name: String,
    val phoneNumber: String,
    val accountBalance: Int,
)

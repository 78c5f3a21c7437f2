/*
 * Outcome of a USSD request: a success flag and the reply text.
 */
package com.example.hybridconnect.domain.ussd.model

data class UssdResult(
    val success: Boolean,
    val message: String
)

/*
 * Abstracts dialing a USSD code on a chosen SIM slot and returns a UssdResult.
 */
package com.example.hybridconnect.domain.ussd

import com.example.hybridconnect.domain.ussd.model.UssdResult

interface DialUssdUseCase {
    suspend operator fun invoke(ussdCode: String, simSlot: Int): UssdResult
}

/*
 * Substitutes the amount and the phone number into USSD templates by plain text replacement.
 */
package com.example.hybridconnect.domain.ussd

import javax.inject.Inject

private const val AMOUNT_PLACEHOLDER = "AMT"
private const val PHONE_PLACEHOLDER = "BH"

/**
 * Fills a USSD template: "AMT" becomes the amount and "BH" the phone number, so
 * "*140*AMT*BH#" with 0712345678 and 50 gives "*140*50*0712345678#".
 */
class FormatUssdUseCase @Inject constructor() {
    operator fun invoke(template: String, phone: String, amount: Int): String {
        // Every occurrence is replaced, and a template with neither placeholder comes back
        // unchanged.
        return template
            .replace(AMOUNT_PLACEHOLDER, amount.toString())
            .replace(PHONE_PLACEHOLDER, phone)
    }
}

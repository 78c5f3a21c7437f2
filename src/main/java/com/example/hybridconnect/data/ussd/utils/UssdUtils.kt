/*
 * Both checks use the shared insufficient-balance test, so a reply that matches a success phrase
 * but also reports low balance counts only as insufficient.
 */
package com.example.hybridconnect.data.ussd.utils

import com.example.hybridconnect.domain.utils.isInsufficientBalanceResponse

/**
 * Classifies the operator's USSD replies.
 */
object UssdUtils {
    // Word boundaries keep "unsuccessful" from counting as a success.
    private val SUCCESS_REGEX =
        "\\bsuccess(ful|fully)?\\b|you have sent|has been sent|has been received"
            .toRegex(RegexOption.IGNORE_CASE)

    fun isSuccessfulResponse(response: String): Boolean {
        // The phrases can appear anywhere in the text, in any case; for example "Airtime HAS BEEN
        // SENT to" counts as a success unless the balance test also matches.
        return SUCCESS_REGEX.containsMatchIn(response) && !response.isInsufficientBalanceResponse()
    }

    fun isInsufficientAirtimeResponse(response: String): Boolean {
        return response.isInsufficientBalanceResponse()
    }
}

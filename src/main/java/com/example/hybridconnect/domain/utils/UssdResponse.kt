/*
 * Recognises balance-shortage replies by keyword.
 */
package com.example.hybridconnect.domain.utils

private val INSUFFICIENT_BALANCE_REGEX =
    "insufficient|not enough|do not have enough|low balance".toRegex(RegexOption.IGNORE_CASE)

/**
 * True when a USSD reply says the airtime balance cannot cover the request.
 */
fun String.isInsufficientBalanceResponse(): Boolean {
    // Matches anywhere in the text and ignores case, so "You have INSUFFICIENT funds" gives true.
    return INSUFFICIENT_BALANCE_REGEX.containsMatchIn(this)
}

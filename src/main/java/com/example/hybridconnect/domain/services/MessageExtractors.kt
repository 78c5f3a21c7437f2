/*
 * Three MessageExtractor implementations, one for each payment message layout, each turning a
 * message body into MessageDetails. Each trims the message, matches it against a case-insensitive
 * regex anchored at the start, and throws IllegalArgumentException through fail when the layout
 * differs. The shared helpers then turn the captured amount into whole shillings and the phone
 * into its local form, while the name is trimmed and the code upper-cased.
 */
package com.example.hybridconnect.domain.services

import com.example.hybridconnect.domain.model.MessageDetails
import com.example.hybridconnect.domain.services.interfaces.MessageExtractor

/**
 * "Ksh1,500.00" and "Ksh150" both read as whole shillings (1500, 150).
 */
private fun parseAmount(amount: String): Int = amount.replace(",", "").toDouble().toInt()

/**
 * "254712345678" and "+254712345678" become the local form "0712345678".
 */
private fun localPhone(phone: String): String {
    // The plus sign is dropped first so that both prefixed forms reach the same check; a number
    // without the prefix, e.g. "0712345678", passes through unchanged.
    val digits = phone.removePrefix("+")
    return if (digits.startsWith("254")) "0" + digits.removePrefix("254") else digits
}

/**
 * It returns Nothing, so it can sit on the right of ?: and the compiler treats match as non-null
 * afterwards.
 */
private fun fail(kind: String, message: String): Nothing =
    throw IllegalArgumentException("Not a readable $kind message: $message")

/**
 * Money received from a person, e.g. "TGH4ABC12X Confirmed.You have received Ksh150.00 from
 * JOHN DOE 0712345678 on 17/7/24 at 10:15 AM New M-PESA balance is Ksh1,234.00."
 */
class MpesaMessageExtractor : MessageExtractor {
    // Groups come in the order code, amount, name, phone. The lazy name group stops where a 9 to
    // 12 digit number followed by " on" can match, so "JOHN DOE 0712345678 on" yields the name
    // "JOHN DOE".
    private val regex = Regex(
        "^([A-Z0-9]{8,12})\\s+Confirmed\\.?\\s*You have received Ksh([\\d,]+(?:\\.\\d{1,2})?) from (.+?)\\s+(\\+?\\d{9,12})\\s+on",
        RegexOption.IGNORE_CASE
    )

    override fun extract(message: String): MessageDetails {
        val match = regex.find(message.trim()) ?: fail("M-Pesa", message)
        val (code, amount, name, phone) = match.destructured
        // Because the regex ignores case a lower-case code can match; upper-casing stores every
        // code in one form for SmsProcessor's duplicate check.
        return MessageDetails(code.uppercase(), parseAmount(amount), localPhone(phone), name.trim())
    }
}

/**
 * Payment to the agent's till, e.g. "TGH4ABC12X Confirmed. on 17/7/24 at 10:15 AM Ksh50.00
 * received from 254712345678 JOHN DOE. New Account balance is Ksh1,020.00."
 */
class TillMessageExtractor : MessageExtractor {
    /**
     * Here the phone comes before the name, and the name runs up to the first full stop, so
     * "254712345678 JOHN DOE." gives "JOHN DOE" and, after localPhone, "0712345678". The lazy .*?
     * skips the date and time between "Confirmed." and the amount.
     */
    private val regex = Regex(
        "^([A-Z0-9]{8,12})\\s+Confirmed\\..*?Ksh([\\d,]+(?:\\.\\d{1,2})?) received from (\\d{9,12})\\s+([^.]+)",
        RegexOption.IGNORE_CASE
    )

    override fun extract(message: String): MessageDetails {
        val match = regex.find(message.trim()) ?: fail("Till", message)
        // Destructured in capture order, which differs from MpesaMessageExtractor's.
        val (code, amount, phone, name) = match.destructured
        return MessageDetails(code.uppercase(), parseAmount(amount), localPhone(phone), name.trim())
    }
}

/**
 * A purchase through the agent's site link, e.g. "BHSL TGH4ABC12X Ksh50.00 paid by 0712345678
 * JOHN DOE"; the name may be missing.
 */
class SiteLinkMessageExtractor : MessageExtractor {
    /**
     * Anchored at both ends; the trailing (.*) may capture nothing, which leaves an empty name
     * after trimming.
     */
    private val regex = Regex(
        "^BHSL\\s+([A-Z0-9]{8,12})\\s+Ksh([\\d,]+(?:\\.\\d{1,2})?)\\s+paid by\\s+(\\+?\\d{9,12})\\s*(.*)$",
        RegexOption.IGNORE_CASE
    )

    override fun extract(message: String): MessageDetails {
        val match = regex.find(message.trim()) ?: fail("SiteLink", message)
        val (code, amount, phone, name) = match.destructured
        return MessageDetails(code.uppercase(), parseAmount(amount), localPhone(phone), name.trim())
    }
}

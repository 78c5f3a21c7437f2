/*
 * The lifecycle of a transaction; MessageForwardingService forwards only one still PENDING and
 * then marks it FORWARDED.
 */
package com.example.hybridconnect.domain.enums

/**
 * PENDING: saved, not yet handed to a connected app. FORWARDED: sent, awaiting the app's answer.
 * SUCCESS / FAILED: the app's answer.
 */
enum class TransactionStatus {
    PENDING,
    FORWARDED,
    SUCCESS,
    FAILED,
}

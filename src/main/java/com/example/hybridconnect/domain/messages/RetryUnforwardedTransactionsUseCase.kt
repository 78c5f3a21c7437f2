package com.example.hybridconnect.domain.messages

/**
 * Log tag shared by everything in this file.
 */
private const val TAG = "RetryUnforwardedTransactionsUseCase"

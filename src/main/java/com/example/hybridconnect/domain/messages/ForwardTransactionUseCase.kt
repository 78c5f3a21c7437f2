package com.example.hybridconnect.domain.messages

/**
 * File-private log tag; it cannot be seen from other files.
 */
private const val TAG = "ForwardMessagesUseCase"

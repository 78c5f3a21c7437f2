package com.example.hybridconnect.domain.sockets

/**
 * Private top-level, so it cannot clash with AirtimeRelay's TAG.
 */
private const val TAG = "AppRelay"

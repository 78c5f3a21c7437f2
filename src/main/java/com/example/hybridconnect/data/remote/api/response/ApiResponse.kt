package com.example.hybridconnect.data.remote.api.response

/**
 * Every server reply wraps its payload in data; message carries the server's note, if any.
 */
data class ApiResponse<T>(
    val data: T?,
    val message: String? = null
)

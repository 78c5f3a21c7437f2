/*
 * Turns an HTTP error body into the server's message, which the repositories throw or show.
 */
package com.example.hybridconnect.data.mappers

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import okhttp3.ResponseBody

private const val TAG = "ApiError"

data class ApiError(val message: String?)

/**
 * Reads the error body once; an absent, empty or non-JSON body gives null.
 */
fun ResponseBody?.toApiError(): ApiError? {
    val body = this?.string() ?: return null
    return try {
        // JSON without a message field still gives an ApiError, whose message is null, so callers
        // still need their ?: fallback.
        Gson().fromJson(body, ApiError::class.java)
    } catch (e: JsonSyntaxException) {
        Log.e(TAG, "Unreadable error body: ${e.message}")
        null
    }
}

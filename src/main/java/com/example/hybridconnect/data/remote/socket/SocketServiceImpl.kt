package com.example.hybridconnect.data.remote.socket

private const val TAG = "SocketServiceImpl"

/**
 * Reified T makes the runtime type check possible; returns null past the end or on a type
 * mismatch.
 */
inline fun <reified T> List<Any>.getOrNull(index: Int = 0): T? {
    return if (this.size > index && this[index] is T) this[index] as T else null
}

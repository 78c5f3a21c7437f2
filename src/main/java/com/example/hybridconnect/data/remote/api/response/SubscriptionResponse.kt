/*
 * Holds a new limit and a server time, both Longs, as parsed from a response.
 */
package com.example.hybridconnect.data.remote.api.response

data class SubscriptionResponse(
    val newLimit: Long,
    val serverTime: Long
)

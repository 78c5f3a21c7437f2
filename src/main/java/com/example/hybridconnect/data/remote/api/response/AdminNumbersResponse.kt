/*
 * Payload of getAdminNumbers, which is fetched for a given connectId.
 */
package com.example.hybridconnect.data.remote.api.response

data class AdminNumbersResponse(
    val subscriptionNumber: String,
    val siteLinkNumber: String
)

/*
 * Reply of connectApp. Run state and airtime figures are set locally.
 */
package com.example.hybridconnect.data.remote.api.response

data class ConnectedAppResponse(
    val connectId: String,
    val appName: String,
    val isOnline: Boolean,
)

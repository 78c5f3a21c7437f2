/*
 * Body of connectApp, pairing an app's connect id with the agent's id.
 */
package com.example.hybridconnect.data.remote.api.request

data class ConnectAppRequest(
    val connectId: String,
    val agentId: String,
)

/*
 * Holds a feature pass id and the current limit, plus the connect id, app version, OS version and
 * device model.
 */
package com.example.hybridconnect.data.remote.api.request

data class SubscriptionRequest(
    val featurePassId: String,
    val currentLimit: Long,

    val connectId: String,
    val appVersion: String,
    val osVersion: String,
    val deviceModel: String
)

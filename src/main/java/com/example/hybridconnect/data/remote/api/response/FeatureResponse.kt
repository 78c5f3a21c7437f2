/*
 * Gson model of a feature: JSON "_id" fills id, and other fields map by their own names.
 */
package com.example.hybridconnect.data.remote.api.response

import com.google.gson.annotations.SerializedName

data class FeatureResponse(
    @SerializedName("_id") val id: String,
    val code: String,
    val name: String,
    val description: String,
    val requiresPurchase: Boolean,
    val isActive: Boolean
)

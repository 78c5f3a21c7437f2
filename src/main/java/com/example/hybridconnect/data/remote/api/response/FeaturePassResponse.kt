/*
 * Gson model of a pass: JSON "_id" fills id; duration may be fractional hours.
 */
package com.example.hybridconnect.data.remote.api.response

import com.google.gson.annotations.SerializedName

data class FeaturePassResponse(
    @SerializedName("_id") val id: String,
    val name: String,
    val description: String,
    val durationHours: Double,
    val price: Int,
    val isActive: Boolean
)

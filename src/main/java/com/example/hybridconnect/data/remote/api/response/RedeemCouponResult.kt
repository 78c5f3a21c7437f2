/*
 * Result of a redemption: a name and a duration in hours, possibly fractional.
 */
package com.example.hybridconnect.data.remote.api.response

data class RedeemCouponResult(
    val name: String,
    val durationHours: Double
)

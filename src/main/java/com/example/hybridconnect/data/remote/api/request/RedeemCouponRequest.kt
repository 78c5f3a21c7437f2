/*
 * Pairs a coupon code with the code of the feature it is redeemed for.
 */
package com.example.hybridconnect.data.remote.api.request

data class RedeemCouponRequest(
    val couponCode: String,
    val featureCode: String
)

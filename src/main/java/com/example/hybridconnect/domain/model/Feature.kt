/*
 * Holds one feature's identity, description, purchase requirement and active flag.
 */
package com.example.hybridconnect.domain.model

data class Feature(
    val id: String,
    val code: String,
    val name: String,
    val description: String,
    val requiresPurchase: Boolean,
    val isActive: Boolean
)

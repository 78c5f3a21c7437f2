/*
 * Converts a feature response into the domain Feature, passing its six values by position, so they
 * must stay in Feature's constructor order.
 */
package com.example.hybridconnect.data.mappers

import com.example.hybridconnect.data.remote.api.response.FeatureResponse
import com.example.hybridconnect.domain.model.Feature

fun FeatureResponse.toDomain() = Feature(id, code, name, description, requiresPurchase, isActive)

/*
 * Converts a feature pass response into the domain FeaturePass using named arguments, so
 * reordering either class cannot swap values.
 */
package com.example.hybridconnect.data.mappers

import com.example.hybridconnect.data.remote.api.response.FeaturePassResponse
import com.example.hybridconnect.domain.model.FeaturePass

/**
 * The response's durationHours becomes the domain limit, so a pass's limit here is counted in
 * hours.
 */
fun FeaturePassResponse.toDomain() = FeaturePass(
    id = id,
    name = name,
    description = description,
    limit = durationHours,
    price = price,
    isActive = isActive
)

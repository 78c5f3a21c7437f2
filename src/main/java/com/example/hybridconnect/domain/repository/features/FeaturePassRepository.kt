/*
 * Looks up the passes for one feature, keyed by its string id.
 */
package com.example.hybridconnect.domain.repository.features

import com.example.hybridconnect.domain.model.FeaturePass

interface FeaturePassRepository {
    suspend fun getPassesForFeatureId(featureId: String) : List<FeaturePass>
}

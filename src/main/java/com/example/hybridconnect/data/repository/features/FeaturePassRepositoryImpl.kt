/*
 * Loads a feature's passes from the remote API as domain models, and throws an exception on HTTP
 * failure.
 */
package com.example.hybridconnect.data.repository.features

import com.example.hybridconnect.data.mappers.toApiError
import com.example.hybridconnect.data.mappers.toDomain
import com.example.hybridconnect.data.remote.api.ApiService
import com.example.hybridconnect.domain.model.FeaturePass
import com.example.hybridconnect.domain.repository.features.FeaturePassRepository
import javax.inject.Inject

class FeaturePassRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : FeaturePassRepository {
    override suspend fun getPassesForFeatureId(featureId: String): List<FeaturePass> {
        val response = apiService.getPassesForFeatureId(featureId)

        if (!response.isSuccessful) {
            // Prefers the message parsed from the error body, and falls back to text naming the
            // feature ID.
            val error = response.errorBody().toApiError()?.message
                ?: "Error fetching feature passes for feature ID: $featureId"
            throw Exception(error)
        }

        // A successful reply missing its body or data list gives an empty list, not an error.
        return response.body()?.data?.map { it.toDomain() } ?: emptyList()
    }
}

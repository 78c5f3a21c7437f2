/*
 * Looks up one feature by its code through the remote API and maps it to the domain model.
 */
package com.example.hybridconnect.data.repository.features

import com.example.hybridconnect.data.mappers.toApiError
import com.example.hybridconnect.data.mappers.toDomain
import com.example.hybridconnect.data.remote.api.ApiService
import com.example.hybridconnect.domain.model.Feature
import com.example.hybridconnect.domain.repository.features.FeatureRepository
import javax.inject.Inject

class FeatureRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : FeatureRepository {
    override suspend fun getFeatureByCode(code: String): Feature? {
        val response = apiService.getFeatureByCode(code)

        if (!response.isSuccessful) {
            // The server's message wins, and the generic text is used when the error body is
            // absent or has no message.
            val error = response.errorBody()?.toApiError()?.message
                ?: "Error fetching feature with the given code"
            throw Exception(error)
        }

        // Returns null rather than throwing when a successful reply has no body or no data.
        return response.body()?.data?.toDomain()
    }
}

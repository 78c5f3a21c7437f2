/*
 * Keeps the chosen Feature and FeaturePass as plain mutable fields that any holder of this
 * repository can set and read back. Fetches the subscription and site-link admin numbers from
 * ApiService, scoped by the app connect id saved in settings. Both number getters go through
 * getAdminNumbers, so each makes its own request and passes its exceptions on to the caller.
 */
package com.example.hybridconnect.data.repository.subscription

import com.example.hybridconnect.data.mappers.toApiError
import com.example.hybridconnect.data.remote.api.ApiService
import com.example.hybridconnect.data.remote.api.response.AdminNumbersResponse
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.model.Feature
import com.example.hybridconnect.domain.model.FeaturePass
import com.example.hybridconnect.domain.repository.PaymentRepository
import com.example.hybridconnect.domain.repository.SettingsRepository
import javax.inject.Inject

/**
 * The selected feature and pass live only in memory; the admin numbers are asked of the server on
 * each call.
 */
class PaymentRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val settingsRepository: SettingsRepository,
) : PaymentRepository {
    /**
     * There is no synchronization, and setting null clears the choice. DomainModule provides this
     * class as a singleton, so every user of PaymentRepository sees the same selection.
     */
    private var selectedFeature: Feature? = null
    private var selectedFeaturePass: FeaturePass? = null

    override fun getSelectedFeature(): Feature? = selectedFeature

    override fun setSelectedFeature(feature: Feature?) {
        selectedFeature = feature
    }

    override fun getSelectedFeaturePass(): FeaturePass? = selectedFeaturePass

    override fun setSelectedFeaturePass(featurePass: FeaturePass?) {
        selectedFeaturePass = featurePass
    }

    override suspend fun getAdminSubscriptionNumber(): String = getAdminNumbers().subscriptionNumber

    override suspend fun getAdminSiteLinkNumber(): String = getAdminNumbers().siteLinkNumber

    private suspend fun getAdminNumbers(): AdminNumbersResponse {
        // The connect id is read from settings as a string and sent without further checks.
        val connectId = settingsRepository.getSetting<String>(AppSetting.APP_CONNECT_ID)
        val response = apiService.getAdminNumbers(connectId)
        // A non-2xx reply throws with the server's message when toApiError yields one, and with a
        // generic message otherwise.
        if (!response.isSuccessful) {
            throw Exception(response.errorBody().toApiError()?.message ?: "Error fetching the admin numbers")
        }
        // A 2xx reply with no body or no data also throws, so callers get either both numbers or
        // an exception.
        return response.body()?.data ?: throw Exception("Empty response from admin numbers API")
    }
}

/*
 * Holds the Feature and FeaturePass chosen for payment, both nullable so a choice can be cleared,
 * and fetches two admin numbers through suspending calls.
 */
package com.example.hybridconnect.domain.repository

import com.example.hybridconnect.domain.model.Feature
import com.example.hybridconnect.domain.model.FeaturePass

interface PaymentRepository {
    fun getSelectedFeature(): Feature?
    fun setSelectedFeature(feature: Feature?)
    fun getSelectedFeaturePass(): FeaturePass?
    fun setSelectedFeaturePass(featurePass: FeaturePass?)
    suspend fun getAdminSubscriptionNumber(): String
    suspend fun getAdminSiteLinkNumber(): String
}

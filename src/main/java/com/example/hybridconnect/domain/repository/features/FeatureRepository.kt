/*
 * Finds a Feature by its code, or null when none matches.
 */
package com.example.hybridconnect.domain.repository.features

import com.example.hybridconnect.domain.model.Feature

interface FeatureRepository {


    suspend fun getFeatureByCode(code: String): Feature?

}

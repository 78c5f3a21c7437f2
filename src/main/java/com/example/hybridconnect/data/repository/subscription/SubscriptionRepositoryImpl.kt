/*
 * Keeps feature subscriptions in a local Room-style table and talks to the remote API to buy
 * passes and redeem coupons. Reads come from a flow over every stored row, mapped to domain
 * models, with expiry checked through isExpired. A new pass first asks the server for the new
 * limit and then upserts the returned value locally. Expired rows are removed only as a side
 * effect of getActiveSubscriptions.
 */
package com.example.hybridconnect.data.repository.subscription

import android.os.Build
import android.util.Log
import com.example.hybridconnect.data.local.dao.SubscriptionDao
import com.example.hybridconnect.data.local.entity.SubscriptionEntity
import com.example.hybridconnect.data.mappers.toApiError
import com.example.hybridconnect.data.mappers.toDomain
import com.example.hybridconnect.data.remote.api.ApiService
import com.example.hybridconnect.data.remote.api.request.RedeemCouponRequest
import com.example.hybridconnect.data.remote.api.request.SubscriptionRequest
import com.example.hybridconnect.data.remote.api.response.RedeemCouponResult
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.enums.SubscriptionType
import com.example.hybridconnect.domain.model.Feature
import com.example.hybridconnect.domain.model.FeaturePass
import com.example.hybridconnect.domain.model.Subscription
import com.example.hybridconnect.domain.model.isExpired
import com.example.hybridconnect.domain.repository.SettingsRepository
import com.example.hybridconnect.domain.repository.subscriptions.SubscriptionRepository
import com.example.hybridconnect.domain.utils.DeviceUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SubscriptionRepositoryImpl(
    private val apiService: ApiService,
    private val settingsRepository: SettingsRepository,
    private val subscriptionDao: SubscriptionDao,
) : SubscriptionRepository {

    /**
     * Built once and shared by every caller. No filter is applied here, so expired rows are
     * included until cleanup deletes them.
     */
    private val activePlansFlow: Flow<List<Subscription>> =
        subscriptionDao.getAllSubscriptionsFlow()
            .map { list -> list.map { it.toDomain() } }

    override fun getActivePlansFlow(): Flow<List<Subscription>> = activePlansFlow

    /**
     * Errors are logged and swallowed, so a failed delete never breaks the caller's read.
     */
    private suspend fun cleanupExpiredSubscriptions() {
        try {
            val allPlans = subscriptionDao.getAllSubscriptions().map { it.toDomain() }
            val expiredPlans = allPlans.filter { it.isExpired() }

            expiredPlans.forEach { expiredPlan ->
                subscriptionDao.getByFeatureCode(expiredPlan.featureCode)?.let {
                    subscriptionDao.deleteSubscription(it)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error cleaning up expired subscriptions: ", e)
        }
    }

    /**
     * Failures are only logged, so callers cannot tell whether the table was emptied.
     */
    override suspend fun clearSubscriptions() {
        try {
            subscriptionDao.deleteAllSubscriptions()
        } catch (e: Exception) {
            Log.e(TAG, "Error clearing subscriptions: ", e)
        }
    }

    override suspend fun addSubscription(feature: Feature, pass: FeaturePass) {
        try {
            // A missing row makes the request send DEFAULT_VALUE (0) as the current limit.
            val entity = subscriptionDao.getByFeatureCode(feature.code)
            val uid = settingsRepository.getSetting<String>(AppSetting.APP_CONNECT_ID)
            val osVersion = Build.VERSION.RELEASE
            val deviceModel = DeviceUtils.getDeviceModel()

            val s = apiService.requestNewSubscription(
                SubscriptionRequest(
                    featurePassId = pass.id,
                    currentLimit = entity?.limit ?: DEFAULT_VALUE,
                    connectId = uid,
                    appVersion = "1.4.0",
                    osVersion = osVersion,
                    deviceModel = deviceModel
                )
            )

            if (s.isSuccessful) {
                // A successful HTTP status with no body or no data is still treated as a failure.
                val data = s.body()?.data ?: throw Exception("Received empty response while renewing your subscription")

                // Whatever type the feature had before, the stored type becomes "UNLIMITED", and
                // the limit is the server's newLimit.
                val subscription = SubscriptionEntity(
                    featureCode = feature.code,
                    type = "UNLIMITED",
                    limit = data.newLimit,
                )

                subscriptionDao.upsert(subscription)
            } else {
                // Uses the server's error message when the error body parses, otherwise a generic
                // message.
                throw Exception(s.errorBody()?.toApiError()?.message ?: "Error renewing your subscription")
            }

        } catch (e: Exception) {
            // The exceptions thrown inside this try are also caught here, so each one is logged
            // once and then rethrown to the caller.
            Log.e(TAG, "subscribeToPackage: ", e)
            throw e
        }
    }

    override suspend fun getActiveSubscriptions(): List<Subscription> {
        // The snapshot is filtered before cleanup runs, so the returned list does not depend on
        // whether the deletes succeed.
        val active = activePlansFlow.first().filter { !it.isExpired() }
        cleanupExpiredSubscriptions()
        return active
    }

    override suspend fun redeemCoupon(couponCode: String, featureCode: String): RedeemCouponResult {
        val response = apiService.redeemCoupon(
            RedeemCouponRequest(
                couponCode = couponCode,
                featureCode = featureCode,
            )
        )

        // Unlike addSubscription, failures here propagate without being logged.
        if (!response.isSuccessful) {
            throw Exception(response.errorBody()?.toApiError()?.message ?: "Error redeeming coupon")
        }

        return response.body()?.data ?: throw Exception("Empty response from redeem coupon API")
    }

    override suspend fun incrementSubscriptionLimit(featureCode: String, type: SubscriptionType, limit: Long) {
        val existingSubscription = subscriptionDao.getByFeatureCode(featureCode)

        // With an existing row, limit is added to the stored value, for example 1000 + 500 = 1500.
        if (existingSubscription != null) {
            val updatedSubscription = existingSubscription.copy(
                limit = existingSubscription.limit + limit
            )
            subscriptionDao.updateSubscription(updatedSubscription)
        } else {
            // With no row, the stored limit is the current time in milliseconds plus limit, for
            // example 1_000_000 + 500 = 1_000_500.
            val newSubscription = SubscriptionEntity(
                featureCode = featureCode,
                type = type.name,
                limit = System.currentTimeMillis() + limit
            )
            subscriptionDao.upsert(newSubscription)
        }
    }

    companion object {
        const val TAG = "SubscriptionRepositoryImpl"
        const val DEFAULT_VALUE = 0L
    }

    override suspend fun hasSubscriptionForFeature(featureCode: String): Boolean {
        val expectedCode = featureCode

        // Only the first flow row with a matching code is checked.
        val domainActive = activePlansFlow.first().firstOrNull {
            it.featureCode == expectedCode
        }
        if (domainActive != null && !domainActive.isExpired()) {
            return true
        }

        // Reached when the flow has no matching row or that row is expired. The table is then
        // queried directly for the feature code.
        val entity = subscriptionDao.getByFeatureCode(expectedCode)
        return entity != null && !entity.toDomain().isExpired()
    }
}

/*
 * Redeems a coupon code for the feature chosen through setFeatureCode. When the result grants
 * hours, it extends that feature's UNLIMITED subscription by those hours. The outcome reaches the
 * UI through three flows: loading, an error message and the last redeem result.
 */
package com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.hybridconnect.data.remote.api.response.RedeemCouponResult
import com.example.hybridconnect.domain.enums.SubscriptionType
import com.example.hybridconnect.domain.repository.subscriptions.SubscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RedeemCouponViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
) : ViewModel() {

    private val _currentFeatureCode = MutableStateFlow<String?>(null)

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    private val _redeemCouponResult = MutableStateFlow<RedeemCouponResult?>(null)
    val redeemCouponResult: StateFlow<RedeemCouponResult?> = _redeemCouponResult

    /**
     * Passing the code that is already current changes nothing.
     */
    fun setFeatureCode(code: String) {
        if (_currentFeatureCode.value == code) return
        _currentFeatureCode.value = code
    }

    fun redeemCoupon(couponCode: String) {
        _loading.value = true
        _error.value = null

        // The feature check runs before any coroutine starts. With no code, or an empty one, the
        // error is set and loading is cleared at once.
        val featureCode = _currentFeatureCode.value
        if (featureCode.isNullOrEmpty()) {
            _error.value = "No feature has been selected for the coupon redemption."
            _loading.value = false
            return
        }

        viewModelScope.launch {
            try {
                // Redeem coupon
                val result = subscriptionRepository.redeemCoupon(couponCode, featureCode)
                // The result is published and loading cleared before the extension call, so the UI
                // sees the redeem outcome while the subscription is still being extended.
                _redeemCouponResult.value = result
                _loading.value = false

                // Increase the user's subscription durationMillis
                if (result.durationHours > 0) {
                    // Only a positive durationHours extends anything. Example: 24 hours becomes 24
                    // × 3,600,000 = 86,400,000 ms.
                    val durationHours = result.durationHours
                    subscriptionRepository.incrementSubscriptionLimit(
                        featureCode,
                        SubscriptionType.UNLIMITED, // DON'T CHANGE IT!!
                        (durationHours * 60 * 60 * 1000).toLong() // convert hours to milliseconds
                    )
                }
            } catch (ex: Exception) {
                // Failures from either the redeem call or the extension call land here. A result
                // already published stays in redeemCouponResult.
                _error.value = ex.message
            } finally {
                _loading.value = false
            }
        }
    }
}

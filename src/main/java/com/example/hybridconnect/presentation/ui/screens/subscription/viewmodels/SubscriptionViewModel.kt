/*
 * Holds the subscription screen's state for one selected feature code: remaining unlimited time,
 * the limited token balance, the feature's passes, the chosen pass, errors and a purchase status.
 * From construction it observes the repository's active plans and recomputes both limits for
 * whichever code is current, so both limits stay 0 until setFeatureCode is called. An active
 * unlimited plan drives a one-second countdown job, which is replaced whenever the limits are
 * recomputed. payWithAirtime reads the feature and pass held by the payment repository, pays over
 * USSD, then adds the subscription and builds a thank-you message.
 */
package com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.hybridconnect.domain.enums.LoadingState
import com.example.hybridconnect.domain.enums.SubscriptionType
import com.example.hybridconnect.domain.model.Feature
import com.example.hybridconnect.domain.model.FeaturePass
import com.example.hybridconnect.domain.model.Subscription
import com.example.hybridconnect.domain.model.isExpired
import com.example.hybridconnect.domain.repository.PaymentRepository
import com.example.hybridconnect.domain.repository.features.FeaturePassRepository
import com.example.hybridconnect.domain.repository.features.FeatureRepository
import com.example.hybridconnect.domain.repository.subscriptions.SubscriptionRepository
import com.example.hybridconnect.domain.subscriptions.AddSubscriptionUseCase
import com.example.hybridconnect.domain.usecase.PermissionHandlerUseCase
import com.example.hybridconnect.domain.ussd.DialUssdUseCase
import com.example.hybridconnect.domain.ussd.FormatUssdUseCase
import com.example.hybridconnect.domain.utils.isInsufficientBalanceResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

private const val TAG = "SubscriptionViewModel"

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val featureRepository: FeatureRepository,
    private val featurePassRepository: FeaturePassRepository,
    private val addSubscriptionUseCase: AddSubscriptionUseCase,
    private val dialUssdUseCase: DialUssdUseCase,
    private val formatUssdUseCase: FormatUssdUseCase,
    private val permissionHandler: PermissionHandlerUseCase
) : ViewModel() {

    /**
     * Code whose plans the limits are computed for. While it is null, plan emissions are ignored.
     */
    private val _currentFeatureCode = MutableStateFlow<String?>(null)
    private val _currentFeature = MutableStateFlow<Feature?>(null)
    /**
     * Set only when passes are fetched, so it stays as it was when fetchPasses is false.
     */
    val currentFeature: StateFlow<Feature?> = _currentFeature.asStateFlow()

    /**
     * Milliseconds left on the active unlimited plan, refreshed each second by the countdown. It
     * is 0 when there is no such plan or when the plan has run out.
     */
    private val _unlimitedLimit = MutableStateFlow(0L)
    val unlimitedLimit: StateFlow<Long> = _unlimitedLimit.asStateFlow()

    /**
     * Limit of the first LIMITED plan for the feature that has a positive limit, else 0.
     */
    private val _limitedLimit = MutableStateFlow(0L)
    val limitedLimit: StateFlow<Long> = _limitedLimit.asStateFlow()

    private val _availablePasses = MutableStateFlow<List<FeaturePass>>(emptyList())
    val availablePasses: StateFlow<List<FeaturePass>> = _availablePasses.asStateFlow()

    /**
     * Seeded from the pass the payment repository already holds, so a pass stored there earlier
     * shows as selected.
     */
    private val _selectedFeaturePass = MutableStateFlow(paymentRepository.getSelectedFeaturePass())
    val selectedFeaturePass: StateFlow<FeaturePass?> = _selectedFeaturePass.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    private val _isLoadingPasses = MutableStateFlow(false)
    val isLoadingPasses: StateFlow<Boolean> = _isLoadingPasses.asStateFlow()

    /**
     * Status of the airtime purchase only; loading passes is tracked by isLoadingPasses instead.
     */
    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Idle)
    val loadingState: StateFlow<LoadingState> = _loadingState.asStateFlow()

    /**
     * Stays empty until a purchase succeeds and an active plan for the feature is found.
     */
    private val _subscriptionMessage = MutableStateFlow("")
    val subscriptionMessage: StateFlow<String> = _subscriptionMessage.asStateFlow()

    /**
     * At most one countdown runs, because startCountdownTimer cancels this job before launching a
     * new one.
     */
    private var countdownJob: Job? = null

    init {
        observeActivePlans()
    }

    /**
     * A repeat of the current code returns early, so neither the one-shot limit read nor the pass
     * fetch runs twice for it. Passes are fetched only when fetchPasses is true.
     */
    fun setFeatureCode(code: String, fetchPasses: Boolean = false) {
        if (_currentFeatureCode.value == code) return
        _currentFeatureCode.value = code

        viewModelScope.launch {
            // Reads the current plans once so the limits update now, without waiting for the
            // observer's next emission.
            val plans = subscriptionRepository.getActivePlansFlow().first()
            updateFeatureLimits(plans, code)
        }
        if (fetchPasses) {
            fetchPassesAndLimits(code)
        }
    }

    /**
     * Runs for the ViewModel's lifetime. Each emission of active plans recomputes the limits for
     * the code current at that moment, and emissions that arrive before any code is set are
     * dropped.
     */
    private fun observeActivePlans() {
        viewModelScope.launch {
            subscriptionRepository.getActivePlansFlow().collect { plans ->
                _currentFeatureCode.value?.let { code ->
                    updateFeatureLimits(plans, code)
                }
            }
        }
    }

    fun setChosenPass(pass: FeaturePass) {
        paymentRepository.setSelectedFeaturePass(pass)
        // The repository receives the pass on every call, while the exposed flow toggles: choosing
        // the pass that is already selected sets it to null.
        _selectedFeaturePass.value = if (_selectedFeaturePass.value == pass) null else pass
    }

    fun resetSnackbarMessage() {
        _errorMessage.value = null
    }

    /**
     * Loads the feature, then its passes, then the limits; the passes need feature.id, so the
     * feature must come first. A missing feature is thrown and handled by the generic catch, which
     * shows "Feature not found."
     */
    private fun fetchPassesAndLimits(featureCode: String) {
        viewModelScope.launch {
            _isLoadingPasses.value = true
            try {
                val feature = featureRepository.getFeatureByCode(featureCode)
                    ?: throw Exception("Feature not found.")
                _currentFeature.value = feature
                // payWithAirtime later reads the feature from here.
                paymentRepository.setSelectedFeature(feature)

                val passes = featurePassRepository.getPassesForFeatureId(feature.id)
                _availablePasses.value = passes

                val plans = subscriptionRepository.getActivePlansFlow().first()
                updateFeatureLimits(plans, featureCode)

            } catch (e: UnknownHostException) {
                // This handler is listed before the generic Exception one, so lookup failures get
                // the connectivity message instead of the raw exception text.
                _errorMessage.value = "No internet connection. Please make sure your phone has active internet connection."
            } catch (e: Exception) {
                _errorMessage.value = e.message ?: "An error occurred while loading passes."
            } finally {
                _isLoadingPasses.value = false
            }
        }
    }

    /**
     * Reuses the current code whether or not passes were ever fetched for it.
     */
    fun retryFetchPasses() {
        _currentFeatureCode.value?.let { code ->
            fetchPassesAndLimits(code)
        } ?: run {
            _errorMessage.value = "No feature selected. Please select a feature first."
        }
    }

    /**
     * Unlimited and limited plans are looked up separately, so a feature can show both at once.
     * Expired unlimited plans are skipped, and a limited plan with a limit of 0 counts as none.
     */
    private fun updateFeatureLimits(plans: List<Subscription>, featureCode: String) {
        // For UNLIMITED plans, limit is an epoch-millis expiry time: the countdown subtracts the
        // current time from it, and the message formats it as a Date.
        // isExpired is an extension function (SubscriptionKt), so it is called, not read as a property.
        val unlimitedPlan = plans.find { it.featureCode == featureCode && it.type == SubscriptionType.UNLIMITED && !it.isExpired() }
        if (unlimitedPlan != null) {
            startCountdownTimer(unlimitedPlan.limit)
        } else {
            stopCountdownTimer()
            // Stopping the countdown first ensures that no older job overwrites this 0.
            _unlimitedLimit.value = 0L
        }

        val limitedPlan = plans.find { it.featureCode == featureCode && it.type == SubscriptionType.LIMITED && it.limit > 0 }
        _limitedLimit.value = limitedPlan?.limit ?: 0L
    }

    /**
     * Example: with limit = now + 90,000 ms, it publishes 90,000, then about 89,000 a second
     * later, and so on. Once the difference reaches 0 or below, it publishes 0 and the loop exits.
     * A limit already in the past publishes 0 immediately.
     */
    private fun startCountdownTimer(limit: Long) {
        stopCountdownTimer()
        countdownJob = viewModelScope.launch {
            while (true) {
                val remainingTime = limit - System.currentTimeMillis()
                if (remainingTime <= 0) {
                    _unlimitedLimit.value = 0L
                    break
                }
                _unlimitedLimit.value = remainingTime
                delay(1000)
            }
        }
    }

    private fun stopCountdownTimer() {
        countdownJob?.cancel()
        countdownJob = null
    }

    /**
     * Both checks read from paymentRepository, which fetchPassesAndLimits and setChosenPass fill.
     * On failure the message goes to both errorMessage and loadingState, and no coroutine starts.
     */
    fun payWithAirtime(selectedSim: Int) {
        val feature = paymentRepository.getSelectedFeature()
        val pass = paymentRepository.getSelectedFeaturePass()

        if (feature == null) {
            _errorMessage.value = "Please select a feature to subscribe to"
            _loadingState.value = LoadingState.Failure(_errorMessage.value ?: "Unknown error")
            return
        }

        if (pass == null) {
            _errorMessage.value = "Please select a feature pass to subscribe to"
            _loadingState.value = LoadingState.Failure(_errorMessage.value ?: "Unknown error")
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Loading is set only after the feature and pass checks have passed.
                _loadingState.value = LoadingState.Loading

                // Check permissions
                if (!permissionHandler.hasNecessaryPermissions()) {
                    _loadingState.value = LoadingState.Failure("Missing CALL_PHONE or READ_PHONE_STATE permissions")
                    _errorMessage.value = "Missing permission to make calls. Please grant the permission to proceed."
                    return@launch
                }

                // The admin number and the pass price fill the template in formatUssdUseCase. The
                // resulting code is dialed on the SIM index the caller passed.
                val adminPhone = paymentRepository.getAdminSubscriptionNumber()
                val formattedUssd = formatUssdUseCase(
                    "*140*AMT*BH#",
                    adminPhone,
                    pass.price
                )
                val ussdResponse = dialUssdUseCase(formattedUssd, selectedSim)

                // A failed dial ends the purchase before any subscription is added.
                // Insufficient-balance replies get a fixed message; other replies are shown as
                // returned.
                if (!ussdResponse.success) {
                    val errorMessage = if (ussdResponse.message.isInsufficientBalanceResponse()) {
                        "Insufficient airtime balance to complete your subscription"
                    } else {
                        ussdResponse.message
                    }
                    _errorMessage.value = errorMessage
                    _loadingState.value = LoadingState.Failure(errorMessage)
                    return@launch
                }

                // Once payment went through, any failure here (network ones too) is reported as a plain error
                try {
                    // Call the AddSubscriptionUseCase
                    addSubscriptionUseCase(feature, pass)

                    // Takes the first active plan for the feature, of either type, so for LIMITED
                    // passes the message shows that plan's balance. If no plan is found, the
                    // message keeps its previous value and Success is still reported.
                    val plans = subscriptionRepository.getActivePlansFlow().first()
                    val updatedSubscription = plans.find { it.featureCode == feature.code}

                    updatedSubscription?.let {
                        _subscriptionMessage.value = getSubscriptionMessage(pass, it.limit)
                    }


                    // Success carries the USSD reply text, not the subscription message.
                    _loadingState.value = LoadingState.Success(ussdResponse.message)
                } catch (e: Exception) {
                    _errorMessage.value = e.message
                    _loadingState.value = LoadingState.Failure(e.message.toString())
                }
            } catch (e: UnknownHostException) {
                // This handler is reached only by failures before the payment result is handled,
                // such as reading the admin number or dialing, because the inner try catches
                // everything after that point.
                _errorMessage.value = "No internet connection. Please connect to the internet to make payment."
                _loadingState.value = LoadingState.Failure(_errorMessage.value ?: "Unknown error")
            } catch (e: Exception) {
                _errorMessage.value = e.message
                _loadingState.value = LoadingState.Failure(e.message.toString())
            }
        }
    }

    /**
     * For LIMITED passes, updatedLimit is a token balance and the pass limit is cut to an Int: a
     * limit of 1 gives "1 token" and a limit of 3 gives "3 tokens". Any other type treats
     * updatedLimit as epoch milliseconds and formats it in the device's default locale.
     */
    private fun getSubscriptionMessage(featurePass: FeaturePass, updatedLimit: Long): String {
        return when (featurePass.type) {
            SubscriptionType.LIMITED -> {
                "Thank you for purchasing ${featurePass.limit.toInt()} token${if (featurePass.limit.toInt() > 1) "s" else ""}. " +
                        "Your new token balance is $updatedLimit."
            }

            else -> {
                val dateFormatter = SimpleDateFormat("MMMM dd yyyy 'at' HH:mm:ss", Locale.getDefault())
                val formattedDate = dateFormatter.format(Date(updatedLimit))

                "Thank you for subscribing to ${featurePass.name}. " +
                        "This plan will be active till $formattedDate"
            }
        }
    }
}

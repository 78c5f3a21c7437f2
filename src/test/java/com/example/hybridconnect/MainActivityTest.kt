/*
 * Launches MainActivity with ActivityScenario under Robolectric and checks three things. With
 * empty settings the onboarding screen appears. With onboarding done and an agent id saved, the
 * home screen appears. And the activity's ViewModelProvider can build every listed view model.
 * Screens are recognised by text in the Compose semantics tree, which the empty rule can query
 * even though the activity sets the content.
 */
package com.example.hybridconnect

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.hybridconnect.data.local.preferences.SharedPrefsManager
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.RedeemCouponViewModel
import com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.SubscriptionViewModel
import com.example.hybridconnect.presentation.viewmodel.AddConnectedAppViewModel
import com.example.hybridconnect.presentation.viewmodel.AppDetailsViewModel
import com.example.hybridconnect.presentation.viewmodel.AppOffersViewModel
import com.example.hybridconnect.presentation.viewmodel.CheckForUpdatesViewModel
import com.example.hybridconnect.presentation.viewmodel.EditProfileViewModel
import com.example.hybridconnect.presentation.viewmodel.ForgotPasswordViewModel
import com.example.hybridconnect.presentation.viewmodel.ForwardMessagesViewModel
import com.example.hybridconnect.presentation.viewmodel.HomeViewModel
import com.example.hybridconnect.presentation.viewmodel.HybridConnectViewModel
import com.example.hybridconnect.presentation.viewmodel.OffersViewModel
import com.example.hybridconnect.presentation.viewmodel.OtpVerificationViewModel
import com.example.hybridconnect.presentation.viewmodel.PinLoginViewModel
import com.example.hybridconnect.presentation.viewmodel.PinSetupViewModel
import com.example.hybridconnect.presentation.viewmodel.RegisterViewModel
import com.example.hybridconnect.presentation.viewmodel.SettingsViewModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J1: the application builds the committed component, MainActivity is injected from it and NavGraph
 * picks the start route from the saved settings.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * An empty rule hosts no content of its own. It only gives the test access to whatever
     * composition the launched activity creates.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    /**
     * Polls for up to 10,000 ms until at least one node contains the text, and fails with a
     * timeout otherwise. Substring matching lets a short label match inside longer text.
     */
    private fun awaitText(text: String) = composeRule.waitUntil(10_000) {
        composeRule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun freshInstallStartsOnOnboarding() {
        // Nothing is saved first, so this relies on an unset ONBOARDING_COMPLETED counting as not
        // completed, which gives the route OnboardingScreen1. The use block closes the scenario
        // afterwards.
        ActivityScenario.launch(MainActivity::class.java).use {
            // Both onboarding controls must appear, not just one.
            awaitText("Skip")
            awaitText("Next")
        }
    }

    @Test
    fun signedInAgentStartsOnHome() {
        // Writes straight into shared preferences under the enum names before launch, so the
        // settings read at construction see onboarding done and a non-empty AGENT_ID.
        val prefs = SharedPrefsManager(ApplicationProvider.getApplicationContext())
        prefs.putString(AppSetting.ONBOARDING_COMPLETED.name, "true")
        // Any non-empty id counts as signed in, since initialDestination only checks for
        // emptiness.
        prefs.putString(AppSetting.AGENT_ID.name, "agent-1")
        ActivityScenario.launch(MainActivity::class.java).use {
            // Waits for a home screen label, which shows the start route resolved to Home.
            awaitText("Devices Added")
        }
    }

    @Test
    fun graphCreatesEveryViewModelTheScreensAskFor() {
        // Each class here needs both entries of its _HiltModules class. If either is missing, the
        // lookup below throws or fails for that type.
        val viewModels = listOf<Class<out ViewModel>>(
            AddConnectedAppViewModel::class.java, AppDetailsViewModel::class.java,
            AppOffersViewModel::class.java, CheckForUpdatesViewModel::class.java,
            EditProfileViewModel::class.java, ForgotPasswordViewModel::class.java,
            ForwardMessagesViewModel::class.java, HomeViewModel::class.java,
            HybridConnectViewModel::class.java, OffersViewModel::class.java,
            OtpVerificationViewModel::class.java, PinLoginViewModel::class.java,
            PinSetupViewModel::class.java, RedeemCouponViewModel::class.java,
            RegisterViewModel::class.java, SettingsViewModel::class.java,
            SubscriptionViewModel::class.java,
        )
        // onActivity runs the block on the main thread with the live activity, so the view models
        // are created in that activity's ViewModelStore.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                // The activity's default factory is Hilt's: a class missing from the component's
                // keys falls through to the plain factory, which cannot build these constructors.
                val provider = ViewModelProvider(activity)
                // provider[type] creates the instance or reuses a cached one. A build error
                // throws, and a wrong type fails the assertion with the class name as its message.
                viewModels.forEach { type -> assertTrue(type.name, type.isInstance(provider[type])) }
            }
        }
    }
}

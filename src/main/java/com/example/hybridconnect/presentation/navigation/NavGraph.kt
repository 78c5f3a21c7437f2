/*
 * Builds the app's navigation graph, mapping each Route name to the screen composable that draws
 * it, some with path or query arguments. One SettingsViewModel drives the choice of start
 * destination and is passed to the onboarding screens. The graph opens on the splash route, then
 * switches its start destination to the name emitted by initialRoute once a one-time effect has
 * run. Every destination gets the same NavHostController, so screens navigate by calling it with
 * these route strings.
 */
package com.example.hybridconnect.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.example.hybridconnect.presentation.ui.screens.EditOfferScreen
import com.example.hybridconnect.presentation.ui.screens.OnBoardingScreen1
import com.example.hybridconnect.presentation.ui.screens.SettingsScreen
import com.example.hybridconnect.presentation.viewmodel.SettingsViewModel
import java.util.UUID

@Composable
fun NavGraph(
    navController: NavHostController,
    modifier: Modifier = Modifier
) {
    // Obtained once here and shared with the onboarding callbacks and
    // OnboardingScreen2Destination, so they all work on the same instance as the start-route
    // logic.
    val settingsViewModel: SettingsViewModel = hiltViewModel()
    
    // Show the splash route until the initial destination has been read
    var isNavigated by remember { mutableStateOf(false) }
    // With a Unit key this effect runs once when NavGraph enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        settingsViewModel.initialDestination 
        isNavigated = true
    }
    
    // collectAsState recomposes NavGraph whenever initialRoute emits, so the start destination
    // follows the latest route value once isNavigated is true.
    val startDestinationName by settingsViewModel.initialRoute.collectAsState()
    // Until the effect has set isNavigated, the start is SplashScreen regardless of initialRoute;
    // afterwards it is that route's name, e.g. "Home" if initialRoute holds Route.Home.
    val startDestination = if (isNavigated) startDestinationName.name else Route.SplashScreen.name

    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        composable(Route.SplashScreen.name) {
            SplashScreenDestination()
        }

        composable(Route.OnboardingScreen1.name) {
            // Skip and Next go through separate helpers; only Next is given the view model.
            OnBoardingScreen1(
                onSkipClick = { onBoardingScreen1Skip(navController) },
                onNextClick = { onBoardingScreen1Next(settingsViewModel, navController) }
            )
        }

        composable(Route.OnboardingScreen2.name) {
            OnboardingScreen2Destination(
                navController = navController,
                settingsViewModel = settingsViewModel,
            )
        }

        composable(Route.Register.name) {
            RegisterDestination(
                navController = navController,
            )
        }

        // The email is a required path segment, so this matches "OtpVerification/<email>" and not
        // a bare "OtpVerification".
        composable("${Route.OtpVerification.name}/{email}") {
            OtpVerificationDestination(navController = navController)
        }

        composable("${Route.PinLogin.name}/{email}") {
            PinLoginDestination(navController)
        }

        composable(Route.PinSetup.name) {
            PinSetupDestination(navController)
        }

        composable(Route.Home.name) {
            HomeDestination(
                navController = navController
            )
        }
        composable(Route.Offers.name) {
            OffersDestination(
                navController = navController
            )
        }
        composable(Route.AddOffer.name) {
            AddOfferDestination(
                navController = navController
            )
        }

        composable("${Route.EditOffer.name}/{offerId}") {
            // Reads the raw {offerId} path segment as a string.
            val offerId = it.arguments?.getString("offerId")
            // When the argument is absent, this destination draws nothing.
            if (offerId != null) {
                // UUID.fromString throws IllegalArgumentException for a string that is not in UUID
                // form.
                val offerIdUuid = UUID.fromString(offerId)
                EditOfferScreen(
                    offerId = offerIdUuid,
                    navController = navController
                )
            }
        }

        composable(Route.Settings.name) {
            SettingsScreen(
                navController = navController
            )
        }


        composable(Route.EditProfile.name) {
            EditProfileDestination(navController = navController)
        }

        composable(Route.Login.name) {
            LoginDestination(navController = navController)
        }

        composable(Route.AddConnectedApp.name) {
            AddConnectedAppDestination(navController)
        }

        // AppDetails and AppOffers both take a connectId path segment, so each must be navigated
        // to with one appended.
        composable("${Route.AppDetails.name}/{connectId}") {
            AppDetailsDestination(navController = navController)
        }

        // Reset Password screen.
        composable(Route.ResetPassword.name) {
            ResetPasswordDestination(navController = navController)
        }

        composable(Route.CheckForUpdates.name) {
            CheckForUpdatesDestination(navController = navController)
        }

        // Forward Messages screen.
        composable(Route.ForwardMessages.name) {
            ForwardMessagesDestination(navController = navController)
        }

        composable("${Route.AppOffers.name}/{connectId}") {
            AppOffersDestination(navController = navController)
        }

        // Subscription detail screen; the featureCode arg identifies the feature.
        composable(
            route     = "${Route.MySubscription.name}/{featureCode}",
            arguments = listOf(navArgument("featureCode") { type = featureCodeArgument })
        ) { MySubscriptionDestination(navController = navController) }

        composable(Route.PayWithAirtime.name) {
            PayWithAirtimeDestination(navController = navController)
        }

        // Because featureCode is a nullable query argument defaulting to null, both "RedeemCoupon"
        // and "RedeemCoupon?featureCode=..." match this route.
        composable(
            "${Route.RedeemCoupon.name}?featureCode={featureCode}",
            listOf(navArgument("featureCode") { type = featureCodeArgument; nullable = true; defaultValue = null })
        ) {
            RedeemCouponDestination(navController = navController)
        }
    }
}

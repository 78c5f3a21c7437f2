/*
 * Names every screen route and holds the two navigation actions of the first onboarding page.
 */
package com.example.hybridconnect.presentation.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.example.hybridconnect.presentation.viewmodel.SettingsViewModel

/**
 * Routes are addressed by each entry's name string, so renaming an entry changes the route it
 * stands for.
 */
enum class Route {
    SplashScreen,
    OnboardingScreen1,
    OnboardingScreen2,
    Register,
    OtpVerification,
    PinLogin,
    PinSetup,
    Home,
    Offers,
    AddOffer,
    EditOffer,
    Settings,
    EditProfile,
    Login,
    AddConnectedApp,
    AppDetails,
    ResetPassword,
    CheckForUpdates,
    ForwardMessages,
    AppOffers,
    MySubscription,
    PayWithAirtime,
    RedeemCoupon,
}

/**
 * Typed as a nullable string argument for the featureCode route parameter.
 */
val featureCodeArgument: NavType<String?> = NavType.StringType

// Skipping goes straight to login and leaves onboarding unfinished, so it shows again on the
// next start.
fun onBoardingScreen1Skip(navController: NavHostController) {
    navController.navigate(Route.Login.name) {
        popUpTo(Route.OnboardingScreen1.name) { inclusive = true }
    }
}

// Reading on past the first page finishes onboarding; the second page only leads on.
fun onBoardingScreen1Next(settingsViewModel: SettingsViewModel, navController: NavHostController) {
    settingsViewModel.completeOnboarding()
    // There is no popUpTo here, so page one stays beneath page two on the back stack.
    navController.navigate(Route.OnboardingScreen2.name)
}

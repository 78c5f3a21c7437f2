/*
 * Composable wrappers that connect the auth and profile routes to their screens, mostly by passing
 * the controller through. Only the second onboarding page adds logic, choosing where the app goes
 * when onboarding ends.
 */
package com.example.hybridconnect.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.example.hybridconnect.presentation.ui.screens.CheckForUpdatesScreen
import com.example.hybridconnect.presentation.ui.screens.EditProfileScreen
import com.example.hybridconnect.presentation.ui.screens.LoginScreen
import com.example.hybridconnect.presentation.ui.screens.OnboardingScreen2
import com.example.hybridconnect.presentation.ui.screens.ResetPasswordScreen
import com.example.hybridconnect.presentation.ui.screens.SplashScreen
import com.example.hybridconnect.presentation.viewmodel.SettingsViewModel

@Composable
fun SplashScreenDestination() {
    SplashScreen()
}

/**
 * Onboarding was finished on the first page, so its end leads where the app now starts: login,
 * or home when already signed in.
 */
@Composable
fun OnboardingScreen2Destination(navController: NavHostController, settingsViewModel: SettingsViewModel) {
    OnboardingScreen2(
        onGetStartedClick = {
            navController.navigate(settingsViewModel.initialDestination.name) {
                // Popping up to OnboardingScreen1 inclusive clears both onboarding pages, so Back
                // from the next screen cannot return to either page.
                popUpTo(Route.OnboardingScreen1.name) { inclusive = true }
            }
        }
    )
}

@Composable
fun LoginDestination(navController: NavHostController) {
    LoginScreen(navController = navController)
}

@Composable
fun ResetPasswordDestination(navController: NavHostController) {
    ResetPasswordScreen(navController = navController)
}

@Composable
fun EditProfileDestination(navController: NavHostController) {
    EditProfileScreen(navController = navController)
}

@Composable
fun CheckForUpdatesDestination(navController: NavHostController) {
    CheckForUpdatesScreen(navController = navController)
}

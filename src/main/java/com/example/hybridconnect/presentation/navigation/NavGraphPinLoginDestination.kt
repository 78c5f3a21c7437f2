package com.example.hybridconnect.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.hybridconnect.presentation.ui.screens.PinLoginScreen

private class NavGraphPinLoginDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: androidx.navigation.NavBackStackEntry
    ) {
        // Unlike the OTP destination, a missing "email" becomes an empty string rather than a
        // default address.
        val email = backStackEntry.arguments?.getString("email").orEmpty()
        PinLoginScreen(navController = navController, email = email)
    }
}

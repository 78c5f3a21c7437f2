package com.example.hybridconnect.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.hybridconnect.presentation.ui.screens.OtpVerificationScreen

private class NavGraphOtpDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A missing arguments bundle or "email" key falls back to a fixed address, so the screen
        // never receives null.
        val email = backStackEntry.arguments?.getString("email") ?: "user@example.com"
        OtpVerificationScreen(navController = navController, email = email)
    }
}

/**
 * What NavGraph's OtpVerification route shows: the class above, given the entry this
 * route was composed for (the current entry when it first composes).
 */
@Composable
fun AnimatedContentScope.OtpVerificationDestination(navController: NavHostController) {
    val backStackEntry = remember { navController.currentBackStackEntry } ?: return
    NavGraphOtpDestination(navController)(this, backStackEntry)
}

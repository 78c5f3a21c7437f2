package com.example.hybridconnect.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.hybridconnect.presentation.ui.screens.PinLoginScreen

private class NavGraphPinLoginDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Unlike the OTP destination, a missing "email" becomes an empty string rather than a
        // default address.
        val email = backStackEntry.arguments?.getString("email").orEmpty()
        PinLoginScreen(navController = navController, email = email)
    }
}

/**
 * What NavGraph's PinLogin route shows: the class above, given the entry this
 * route was composed for (the current entry when it first composes).
 */
@Composable
fun AnimatedContentScope.PinLoginDestination(navController: NavHostController) {
    val backStackEntry = remember { navController.currentBackStackEntry } ?: return
    NavGraphPinLoginDestination(navController)(this, backStackEntry)
}

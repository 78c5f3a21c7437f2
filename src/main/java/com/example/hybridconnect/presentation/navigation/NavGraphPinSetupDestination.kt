package com.example.hybridconnect.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.hybridconnect.presentation.ui.screens.PinSetupScreen

/**
 * Shares the common invoke signature, but no route arguments are read; PinSetupScreen gets only
 * the controller.
 */
private class NavGraphPinSetupDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        PinSetupScreen(navController = navController)
    }
}

/**
 * What NavGraph's PinSetup route shows: the class above, given the entry this
 * route was composed for (the current entry when it first composes).
 */
@Composable
fun AnimatedContentScope.PinSetupDestination(navController: NavHostController) {
    val backStackEntry = remember { navController.currentBackStackEntry } ?: return
    NavGraphPinSetupDestination(navController)(this, backStackEntry)
}

package com.example.hybridconnect.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.hybridconnect.presentation.ui.screens.RegisterScreen

/**
 * Destination wrapper with the shared invoke(scope, backStackEntry) shape; the register screen
 * takes no route arguments.
 */
private class NavGraphRegisterDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        RegisterScreen(navController = navController)
    }
}

/**
 * What NavGraph's Register route shows: the class above, given the entry this
 * route was composed for (the current entry when it first composes).
 */
@Composable
fun AnimatedContentScope.RegisterDestination(navController: NavHostController) {
    val backStackEntry = remember { navController.currentBackStackEntry } ?: return
    NavGraphRegisterDestination(navController)(this, backStackEntry)
}

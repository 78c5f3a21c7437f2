package com.example.hybridconnect.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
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
        backStackEntry: androidx.navigation.NavBackStackEntry
    ) {
        RegisterScreen(navController = navController)
    }
}

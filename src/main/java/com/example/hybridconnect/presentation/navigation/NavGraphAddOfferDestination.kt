package com.example.hybridconnect.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.hybridconnect.presentation.ui.screens.AddOfferScreen

/**
 * Same invoke shape as the other destinations; AddOfferScreen needs only the controller, no
 * arguments.
 */
private class NavGraphAddOfferDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        AddOfferScreen(navController = navController)
    }
}

package com.example.hybridconnect.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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

/**
 * What NavGraph's AddOffer route shows: the class above, given the entry this route was composed
 * for (the current entry when it first composes).
 */
@Composable
fun AnimatedContentScope.AddOfferDestination(navController: NavHostController) {
    val backStackEntry = remember { navController.currentBackStackEntry } ?: return
    NavGraphAddOfferDestination(navController)(this, backStackEntry)
}

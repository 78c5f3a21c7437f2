package com.example.hybridconnect.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.hybridconnect.presentation.ui.screens.OffersScreen

private class NavGraphOffersDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A bare Modifier is passed, so this destination adds no size, padding or other layout
        // changes.
        OffersScreen(navController = navController, modifier = Modifier)
    }
}

/**
 * What NavGraph's Offers route shows: the class above, given the entry this route was composed
 * for (the current entry when it first composes).
 */
@Composable
fun AnimatedContentScope.OffersDestination(navController: NavHostController) {
    val backStackEntry = remember { navController.currentBackStackEntry } ?: return
    NavGraphOffersDestination(navController)(this, backStackEntry)
}

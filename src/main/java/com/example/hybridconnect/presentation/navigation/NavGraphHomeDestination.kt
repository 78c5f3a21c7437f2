package com.example.hybridconnect.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.hybridconnect.presentation.ui.screens.HomeScreen

/**
 * Home takes no route arguments, so the back stack entry is not read here.
 */
private class NavGraphHomeDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        HomeScreen(navController = navController)
    }
}

/**
 * What NavGraph's Home route shows: the class above, given the entry this route was composed
 * for (the current entry when it first composes).
 */
@Composable
fun AnimatedContentScope.HomeDestination(navController: NavHostController) {
    val backStackEntry = remember { navController.currentBackStackEntry } ?: return
    NavGraphHomeDestination(navController)(this, backStackEntry)
}

package com.example.hybridconnect.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.hybridconnect.presentation.ui.screens.subscription.RedeemCouponScreen

private class NavGraphRedeemCouponDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Null when the entry carries no arguments or no "featureCode" key; null is passed
        // through, meaning no feature is preselected.
        val feature = backStackEntry.arguments?.getString("featureCode")
        RedeemCouponScreen(navController = navController, featureCode = feature)
    }
}

/**
 * What NavGraph's RedeemCoupon route shows: the class above, given the entry this route was composed
 * for (the current entry when it first composes).
 */
@Composable
fun AnimatedContentScope.RedeemCouponDestination(navController: NavHostController) {
    val backStackEntry = remember { navController.currentBackStackEntry } ?: return
    NavGraphRedeemCouponDestination(navController)(this, backStackEntry)
}

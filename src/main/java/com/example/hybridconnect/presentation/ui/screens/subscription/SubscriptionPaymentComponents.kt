/*
 * Building blocks for the airtime payment screen: title, back button, price label, and the
 * lazy-list items for the chosen pass. SubscriptionPaymentItems adds two items to the caller's
 * LazyColumn, the pass header and PayWithAirtimeScreenContent. It forwards the content's pay
 * action, with the SIM the user picked, to SubscriptionViewModel.payWithAirtime.
 */
package com.example.hybridconnect.presentation.ui.screens.subscription

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.example.hybridconnect.domain.enums.LoadingState
import com.example.hybridconnect.domain.model.FeaturePass
import com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.SubscriptionViewModel

@Composable
fun SubscriptionPaymentTitle() {
    Text(text = "Pay with Airtime")
}

/**
 * Back arrow; disabled when the screen has no navController, as in RedeemCouponScreen.
 */
@Composable
fun SubscriptionPaymentNavigationIcon(navController: NavHostController?) {
    // With a null controller the button is disabled, and its onClick would do nothing anyway.
    IconButton(
        onClick = { navController?.navigateUp() },
        enabled = navController != null
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back"
        )
    }
}

@Composable
fun SubscriptionPaymentPriceLabel() {
    Text(text = "Amount (KES)")
}

/**
 * The chosen pass, then the price, SIM choice and pay button. Paying dials the USSD code through
 * the view model.
 */
fun LazyListScope.SubscriptionPaymentItems(
    featurePass: FeaturePass?,
    viewModel: SubscriptionViewModel,
    loadingState: LoadingState
) {
    // With no pass, the header shows a placeholder name and no description; the payment content
    // below still receives the null pass.
    item {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = featurePass?.name ?: "No pass selected",
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
        )
        featurePass?.let {
            Text(text = it.description, style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
    // loadingState comes from the caller and is passed through unchanged.
    item {
        PayWithAirtimeScreenContent(
            featurePass = featurePass,
            onPay = { selectedSim -> viewModel.payWithAirtime(selectedSim) },
            loadingState = loadingState
        )
    }
}

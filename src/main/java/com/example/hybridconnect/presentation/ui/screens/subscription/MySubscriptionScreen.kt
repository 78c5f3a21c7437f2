/*
 * Lists the passes for one feature code, shows the time and tokens left, and offers two ways to
 * get a pass. On entry the screen gives SubscriptionViewModel the feature code and asks it to
 * fetch passes. The view model's StateFlows then drive the spinner or retry button, the list, the
 * highlighted pass and the pay button's enabled state. Error messages become a snackbar and are
 * then cleared. Paying opens the airtime payment route, and redeeming opens the coupon route with
 * the feature code as a query argument.
 */
package com.example.hybridconnect.presentation.ui.screens.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.hybridconnect.domain.utils.SnackbarManager
import com.example.hybridconnect.domain.utils.formatRemainingTime
import com.example.hybridconnect.presentation.navigation.Route
import com.example.hybridconnect.presentation.ui.components.CustomButton
import com.example.hybridconnect.presentation.ui.components.SubscriptionItemComponent
import com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.SubscriptionViewModel

/**
 * The feature's passes and the time left on it. A chosen pass is kept by the view model's
 * PaymentRepository, where the airtime payment screen reads it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MySubscriptionScreen(
    navController: NavHostController,
    featureCode: String,
    viewModel: SubscriptionViewModel = hiltViewModel()
) {
    // The scope is tied to this composition and is handed to SnackbarManager for showing messages.
    val scope = rememberCoroutineScope()
    val passes by viewModel.availablePasses.collectAsState()
    val selectedPass by viewModel.selectedFeaturePass.collectAsState()
    val unlimitedLimit by viewModel.unlimitedLimit.collectAsState()
    val limitedLimit by viewModel.limitedLimit.collectAsState()
    val isLoadingPasses by viewModel.isLoadingPasses.collectAsState()
    val errorMessage by viewModel.errorMessage.collectAsState()

    // Keyed on featureCode, so the fetch runs on first composition and again only when a different
    // code is passed in, not on every recomposition.
    LaunchedEffect(featureCode) {
        viewModel.setFeatureCode(featureCode, fetchPasses = true)
    }

    // resetSnackbarMessage sets the value back to null after showing it. Without that reset, the
    // same text arriving again would leave the key unchanged and would not trigger a second
    // snackbar.
    LaunchedEffect(errorMessage) {
        errorMessage?.let { message ->
            SnackbarManager.showMessage(scope, message)
            viewModel.resetSnackbarMessage()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "My Subscription") },
                navigationIcon = {
                    IconButton(onClick = { navController.navigateUp() }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item {
                Text(
                    text = "Time left: ${formatRemainingTime(unlimitedLimit)}",
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                )
                // Tokens show only when positive, so zero or a negative count hides the line.
                if (limitedLimit > 0) {
                    Text(text = "Tokens left: $limitedLimit")
                }
            }
            // Spinner while passes load. When loading has finished with an empty list, a retry
            // button appears instead, and the items call below adds nothing.
            if (isLoadingPasses) {
                item { CircularProgressIndicator() }
            } else if (passes.isEmpty()) {
                item {
                    TextButton(onClick = { viewModel.retryFetchPasses() }) {
                        Text("Retry loading passes")
                    }
                }
            }
            // Keys are pass ids, so ids must be unique within the list, since LazyColumn rejects
            // duplicate keys. A row is highlighted when its pass equals selectedPass by ==.
            items(passes, key = { it.id }) { pass ->
                SubscriptionItemComponent(
                    featurePass = pass,
                    onClick = { viewModel.setChosenPass(it) },
                    isActive = pass == selectedPass
                )
            }
            item {
                Spacer(modifier = Modifier.height(12.dp))
                // Disabled until setChosenPass has set a pass. No pass data goes into the route.
                CustomButton(
                    onClick = { navController.navigate(Route.PayWithAirtime.name) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = selectedPass != null
                ) {
                    Text("Pay with Airtime")
                }
                Spacer(modifier = Modifier.height(8.dp))
                // A featureCode of X gives the route RedeemCoupon?featureCode=X.
                OutlinedButton(
                    onClick = { navController.navigate("${Route.RedeemCoupon.name}?featureCode=$featureCode") },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Redeem Coupon")
                }
            }
        }
    }
}

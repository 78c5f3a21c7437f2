/*
 * Lets the user type a coupon code and redeem it through RedeemCouponViewModel, then shows the
 * outcome. An optional feature code is handed to the view model when the screen starts. The button
 * sends the typed text to redeemCoupon. The view model's loading, result and error flows are
 * collected as Compose state and drive the button label, a snackbar and a success dialog.
 * Confirming the dialog pops the back stack to the Home route.
 */
package com.example.hybridconnect.presentation.ui.screens.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.hybridconnect.domain.utils.SnackbarManager
import com.example.hybridconnect.domain.utils.formatDurationMillis
import com.example.hybridconnect.presentation.navigation.Route
import com.example.hybridconnect.presentation.ui.components.CustomButton
import com.example.hybridconnect.presentation.ui.components.PaymentSuccessDialog
import com.example.hybridconnect.presentation.ui.components.ValidatedTextField
import com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.RedeemCouponViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RedeemCouponScreen(
    modifier: Modifier = Modifier,
    navController: NavHostController? = null,
    featureCode: String? = null,
    viewModel: RedeemCouponViewModel = hiltViewModel()
) {
    // Set the featureCode in viewModel
    LaunchedEffect(featureCode) {
        // The effect is keyed on featureCode, so it runs again only when the argument changes. A
        // null or empty code leaves the view model untouched.
        if (!featureCode.isNullOrEmpty()) viewModel.setFeatureCode(featureCode)
    }

    var couponCode by remember { mutableStateOf("") }
    var isError by remember { mutableStateOf(false) }
    // Derived again on every recomposition. Text of only spaces, such as "  ", counts as blank and
    // keeps the button disabled. Loading is added as a further condition at the button itself.
    val isButtonEnabled = couponCode.isNotBlank() && !isError

    val scope = rememberCoroutineScope()

    val loading by viewModel.loading.collectAsState()
    val redeemCouponResult by viewModel.redeemCouponResult.collectAsState()
    val error by viewModel.error.collectAsState()

    var showSuccessDialog by remember { mutableStateOf(false) }

    // Runs again only when a different result value arrives. A result whose name is null, or no
    // result at all, sets the flag to false rather than leaving it unchanged.
    LaunchedEffect(redeemCouponResult) {
        showSuccessDialog = redeemCouponResult?.name != null
    }

    // The effect is keyed on the error value, so emitting the same string twice in a row shows the
    // snackbar once. The snackbar runs in the screen's remembered scope, not the effect's scope.
    LaunchedEffect(error) {
        error?.let {
            SnackbarManager.showMessage(scope, it)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Redeem Coupon") },
                navigationIcon = {
                    IconButton(
                        onClick = { navController?.navigateUp() },
                        enabled = navController != null
                    ) {
                        // The button is disabled when no navController was supplied, since
                        // navigateUp would then have nothing to act on.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each edit clears isError, so the button can turn on again as soon as the user
            // changes the code. The view model's error string is passed in as errorText.
            ValidatedTextField(
                value = couponCode,
                onValueChange = {
                    couponCode = it
                    isError = false
                },
                label = "Promo code / coupon",
                isError = isError,
                errorText = error,
                required = true,
                modifier = Modifier.fillMaxWidth()
            )
            // The icon and message row appears only while isError is true. A null error shows an
            // empty message next to the icon.
            if (isError) {
                Row(
                    modifier = Modifier.padding(start = 4.dp, top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.Error,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.error
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = error ?: "",
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            Spacer(Modifier.height(24.dp))
            // The untrimmed text is sent, so leading or trailing spaces reach the view model
            // unchanged.
            CustomButton(
                onClick = { viewModel.redeemCoupon(couponCode) },
                modifier = Modifier.fillMaxWidth(),
                enabled = isButtonEnabled && !loading
            ) {
                // While loading, the button is disabled and its label becomes a 14dp spinner plus
                // "Redeeming...", which blocks a second submit until the current one finishes.
                if (loading) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        CircularProgressIndicator(
                            color = MaterialTheme.colorScheme.background,
                            strokeWidth = 2.dp,
                            modifier = Modifier.size(14.dp)
                        )
                        Spacer(Modifier.width(16.dp))
                        Text(
                            text = "Redeeming...",
                        )
                    }
                } else {
                    Text(
                        text = "Redeem Now",
                    )
                }
            }
        }
    }

    // Success dialog as part of UI flow
    if (showSuccessDialog) {
        // Format the added duration from durationHours
        val durationHours: Double = redeemCouponResult?.durationHours ?: 0.0
        // Hours are converted to milliseconds for formatDurationMillis. For example, 1.5 hours
        // becomes 1.5 × 3,600,000 = 5,400,000 ms. toLong drops any fractional millisecond, and a
        // missing result gives 0.
        val durationString = formatDurationMillis((durationHours * 60 * 60 * 1000).toLong())
        // A null name leaves a gap in the sentence instead of the text "null".
        val successMessage = buildString {
            append("You have successfully redeemed ")
            append(redeemCouponResult?.name ?: "")
            append(". Your subscription has been extended by ")
            append(durationString)
        }
        // Dismissing only hides the dialog and keeps the user on this screen. OK also pops back to
        // Home with inclusive false, so Home itself stays on the stack. Without a navController,
        // OK just closes the dialog.
        PaymentSuccessDialog(
            message = successMessage,
            onDismiss = { showSuccessDialog = false },
            onOkClick = {
                showSuccessDialog = false
                navController?.popBackStack(Route.Home.name, false)
            }
        )
    }
}

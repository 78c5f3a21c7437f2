/*
 * Drives ForgotPasswordViewModel through three of its flows. codeSent decides whether the code and
 * new-PIN fields appear and which call the button makes. loadingState disables the button and
 * shows Failure or Success text. pinReset triggers navigation away. The email entered for the
 * first request stays in this screen's state, is sent again with the code and new PIN, and becomes
 * the path argument for PIN login.
 */
package com.example.hybridconnect.presentation.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.hybridconnect.domain.enums.LoadingState
import com.example.hybridconnect.presentation.navigation.Route
import com.example.hybridconnect.presentation.ui.components.CustomButton
import com.example.hybridconnect.presentation.ui.components.ValidatedTextField
import com.example.hybridconnect.presentation.viewmodel.ForgotPasswordViewModel

/**
 * PIN reset in two steps: the email first (the server mails a code), then the code and a new PIN.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResetPasswordScreen(
    navController: NavHostController,
    viewModel: ForgotPasswordViewModel = hiltViewModel()
) {
    // All input is held here rather than in the view model. Trimming on each edit keeps stray
    // spaces out of both requests and out of the route.
    var email by remember { mutableStateOf("") }
    var otp by remember { mutableStateOf("") }
    var newPin by remember { mutableStateOf("") }
    var submitted by remember { mutableStateOf(false) }
    // LaunchedEffect also runs once on first composition with the current codeSent, which only
    // clears submitted.
    val codeSent by viewModel.codeSent.collectAsState()
    val pinReset by viewModel.pinReset.collectAsState()
    val loadingState by viewModel.loadingState.collectAsState()

    // The code and PIN fields are new once the code is sent; they show errors only after their
    // own submit.
    LaunchedEffect(codeSent) { submitted = false }

    // The effect runs on first composition with false and does nothing until pinReset becomes
    // true. inclusive = true removes the reset screen itself, so Back from PIN login skips it.
    LaunchedEffect(pinReset) {
        if (pinReset) {
            // The email comes from this screen's state, so it is whatever the field holds when the
            // reset succeeds.
            navController.navigate("${Route.PinLogin.name}/$email") {
                popUpTo(Route.ResetPassword.name) { inclusive = true }
            }
        }
    }

    Scaffold(topBar = { TopAppBar(title = { Text("Reset PIN") }) }) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            ValidatedTextField(
                value = email, onValueChange = { email = it.trim() }, label = "Email",
                isError = submitted && email.isBlank(), errorText = "Email is required",
                required = true, modifier = Modifier.fillMaxWidth(), keyboardType = KeyboardType.Email
            )
            // Hidden fields keep their remembered values, so text typed here is not cleared if
            // codeSent turns false again.
            if (codeSent) {
                ValidatedTextField(
                    value = otp, onValueChange = { otp = it.trim() }, label = "Reset code",
                    isError = submitted && otp.isBlank(), errorText = "The code is required",
                    required = true, modifier = Modifier.fillMaxWidth(), keyboardType = KeyboardType.Number
                )
                ValidatedTextField(
                    value = newPin, onValueChange = { newPin = it.trim() }, label = "New PIN",
                    isError = submitted && newPin.isBlank(), errorText = "The new PIN is required",
                    required = true, modifier = Modifier.fillMaxWidth(),
                    keyboardType = KeyboardType.NumberPassword, isSecret = true
                )
            }
            // Unlike the other forms, a Success message is shown as plain text here. Idle and
            // Loading show nothing.
            when (val state = loadingState) {
                is LoadingState.Failure -> Text(state.message, color = MaterialTheme.colorScheme.error)
                is LoadingState.Success -> Text(state.message)
                else -> {}
            }
            CustomButton(
                onClick = {
                    submitted = true
                    when {
                        // The call is chosen by stage. Before the code is sent, only email is
                        // checked. Afterwards, all three fields must be non-blank: with codeSent
                        // true and an empty code, neither branch matches, nothing is called, and
                        // submitted still reveals the error.
                        !codeSent && email.isNotBlank() -> viewModel.requestReset(email)
                        codeSent && listOf(email, otp, newPin).none { it.isBlank() } ->
                            viewModel.resetPin(email, otp, newPin)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = loadingState !is LoadingState.Loading
            ) {
                // The label follows the stage only; Loading disables the button but does not
                // change its text.
                Text(if (codeSent) "Set New PIN" else "Send Reset Code")
            }
        }
    }
}

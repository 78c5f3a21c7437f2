/*
 * First step of sign-up. It collects first and last name, email and phone number, and passes them
 * to RegisterViewModel.register only when none is blank. The view model's loadingState is the only
 * channel back: Loading disables the button and relabels it, Failure prints its message, and
 * Success navigates to OTP verification with its message as the path argument. A text button
 * offers the login route instead.
 */
package com.example.hybridconnect.presentation.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import com.example.hybridconnect.presentation.viewmodel.RegisterViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegisterScreen(
    navController: NavHostController,
    viewModel: RegisterViewModel = hiltViewModel()
) {
    // The name fields keep exactly what is typed, spaces included, and are trimmed only when sent.
    // Email and phone are trimmed on every edit.
    var firstName by remember { mutableStateOf("") }
    var lastName by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    var phoneNumber by remember { mutableStateOf("") }
    // Errors show only after a submit, so an untouched form starts clean.
    var submitted by remember { mutableStateOf(false) }
    val loadingState by viewModel.loadingState.collectAsState()

    // Success carries the registered email, where the server sent the code. Each sign-up step
    // replaces the one before it, so Back returns to login rather than to a finished step.
    LaunchedEffect(loadingState) {
        (loadingState as? LoadingState.Success)?.let {
            // A Success carrying E builds the route OtpVerification/E. popUpTo keeps login itself
            // on the back stack.
            navController.navigate("${Route.OtpVerification.name}/${it.message}") {
                popUpTo(Route.Login.name)
            }
        }
    }

    Scaffold(topBar = { TopAppBar(title = { Text("Create Account") }) }) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Blank means empty or whitespace only, so a first name of three spaces fails the
            // check even though the field still shows the spaces.
            ValidatedTextField(
                value = firstName, onValueChange = { firstName = it }, label = "First name",
                isError = submitted && firstName.isBlank(), errorText = "First name is required",
                required = true, modifier = Modifier.fillMaxWidth()
            )
            ValidatedTextField(
                value = lastName, onValueChange = { lastName = it }, label = "Last name",
                isError = submitted && lastName.isBlank(), errorText = "Last name is required",
                required = true, modifier = Modifier.fillMaxWidth()
            )
            ValidatedTextField(
                value = email, onValueChange = { email = it.trim() }, label = "Email",
                isError = submitted && email.isBlank(), errorText = "Email is required",
                required = true, modifier = Modifier.fillMaxWidth(), keyboardType = KeyboardType.Email
            )
            // Only emptiness is checked here: the phone keyboard limits input style, and no format
            // is validated on this screen.
            ValidatedTextField(
                value = phoneNumber, onValueChange = { phoneNumber = it.trim() }, label = "Phone number",
                isError = submitted && phoneNumber.isBlank(), errorText = "Phone number is required",
                required = true, modifier = Modifier.fillMaxWidth(), keyboardType = KeyboardType.Phone
            )
            (loadingState as? LoadingState.Failure)?.let {
                Text(it.message, color = MaterialTheme.colorScheme.error)
            }
            // All four values must be non-blank. An empty phone number, for example, shows only
            // that field's error and calls nothing. Names are trimmed here because their fields
            // keep spaces, while email and phone arrive already trimmed.
            CustomButton(
                onClick = {
                    submitted = true
                    if (listOf(firstName, lastName, email, phoneNumber).none { it.isBlank() }) {
                        viewModel.register(firstName.trim(), lastName.trim(), email, phoneNumber)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = loadingState !is LoadingState.Loading
            ) {
                Text(if (loadingState is LoadingState.Loading) "Registering..." else "Register")
            }
            // This navigate has no popUpTo, so it pushes a new login entry on top of this screen
            // rather than returning to an existing one.
            TextButton(onClick = { navController.navigate(Route.Login.name) }) {
                Text("Already have an account? Log in")
            }
        }
    }
}

/*
 * Collects the email for login and passes it inside the route to the PIN screen; registration and
 * PIN reset are also reached from here. Both pieces of state use rememberSaveable, so they survive
 * rotation and process recreation.
 */
package com.example.hybridconnect.presentation.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.example.hybridconnect.presentation.navigation.Route
import com.example.hybridconnect.presentation.ui.components.CustomButton
import com.example.hybridconnect.presentation.ui.components.ValidatedTextField

/**
 * First login step: the email; the PIN is asked on the next screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScreen(navController: NavHostController) {
    // The email is trimmed on every keystroke, so surrounding spaces can never be typed and the
    // route carries the bare address.
    var email by rememberSaveable { mutableStateOf("") }
    // The error stays hidden until the first tap on Continue, so an empty field does not show red
    // when the screen opens.
    var submitted by rememberSaveable { mutableStateOf(false) }

    Scaffold(topBar = { TopAppBar(title = { Text("Login") }) }) { innerPadding ->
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
            CustomButton(
                onClick = {
                    submitted = true
                    if (email.isNotBlank()) navController.navigate("${Route.PinLogin.name}/$email")
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Continue")
            }
            // Both links push onto the back stack, so Back returns here with the typed email still
            // in place.
            TextButton(onClick = { navController.navigate(Route.Register.name) }) {
                Text("No account yet? Register")
            }
            TextButton(onClick = { navController.navigate(Route.ResetPassword.name) }) {
                Text("Forgot PIN?")
            }
        }
    }
}

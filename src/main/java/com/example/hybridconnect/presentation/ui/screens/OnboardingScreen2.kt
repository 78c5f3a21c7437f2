/*
 * Shows the last onboarding page, built on OnboardingPage, with a single Get Started button whose
 * tap goes to the caller.
 */
package com.example.hybridconnect.presentation.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.example.hybridconnect.presentation.ui.components.CustomButton

@Composable
fun OnboardingScreen2(onGetStartedClick: () -> Unit) {
    OnboardingPage(
        title = "Stay in control",
        text = "Choose which messages are processed, watch your devices and offers from home, " +
            "and pause or stop forwarding at any time."
    ) {
        // Unlike page one's pair, this single action takes the full width.
        CustomButton(onClick = onGetStartedClick, modifier = Modifier.fillMaxWidth()) {
            Text("Get Started")
        }
    }
}

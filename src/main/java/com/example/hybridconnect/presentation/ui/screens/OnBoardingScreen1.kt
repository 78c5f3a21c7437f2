/*
 * Shows the first onboarding page and defines OnboardingPage, the layout both pages are built on.
 * The pages keep no state: each only shows text and passes its button taps to the caller's
 * callbacks, so moving between pages is up to the caller.
 */
package com.example.hybridconnect.presentation.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.hybridconnect.presentation.ui.components.CustomButton

/**
 * Skip and Next are both handed to the caller; this page only places them.
 */
@Composable
fun OnBoardingScreen1(
    onSkipClick: () -> Unit,
    onNextClick: () -> Unit
) {
    // The text is joined from two literals with +, so it is one string.
    OnboardingPage(
        title = "Welcome",
        text = "Payments that arrive by M-Pesa, Till or Site Link messages are read on this phone " +
            "and sent on to your connected devices, which dial the offer bought."
    ) {
        // SpaceBetween puts Skip at the left edge and Next at the right.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(onClick = onSkipClick) { Text("Skip") }
            CustomButton(onClick = onNextClick) { Text("Next") }
        }
    }
}

/**
 * The layout both onboarding pages share: a title and a text in the middle, actions at the bottom.
 */
@Composable
internal fun OnboardingPage(
    title: String,
    text: String,
    actions: @Composable () -> Unit
) {
    // The outer column fills the screen inside 24.dp of padding on every side.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this column all the height the actions leave, so the title and text sit
        // centred in that space while the actions stay at the bottom.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(16.dp))
            // The body text is centred to match the title above it.
            Text(text = text, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
        }
        // The actions are drawn below the weighted column at their natural height, whatever the
        // caller passes.
        actions()
    }
}

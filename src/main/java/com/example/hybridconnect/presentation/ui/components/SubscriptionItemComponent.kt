/*
 * Renders one FeaturePass as a full-width tappable card that stacks its name, price and
 * description, plus a preview that shows a sample pass. Whether the card is highlighted comes from
 * the caller's isActive argument, not from the pass's own isActive field. A tap anywhere on the
 * card hands the same featurePass object back through onClick.
 */
package com.example.hybridconnect.presentation.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.example.hybridconnect.domain.enums.SubscriptionType
import com.example.hybridconnect.domain.model.FeaturePass
import java.util.UUID

@Composable
fun SubscriptionItemComponent(
    featurePass: FeaturePass,
    onClick: (FeaturePass) -> Unit,
    isActive: Boolean = false
) {
    val primary = MaterialTheme.colorScheme.primary
    // Half-alpha primary is used only for the active border, so an active card is outlined more
    // softly than the name text, which uses full primary.
    val lighterPrimary = primary.copy(alpha = 0.5f)

    // The border is always applied and only its color changes, turning transparent when the card
    // is inactive.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(featurePass) }
            .then(
                Modifier.border(
                    width = 2.dp,
                    color = if (isActive) lighterPrimary else Color.Transparent,
                    shape = MaterialTheme.shapes.medium
                )
            ),
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the name all of the row's width, because it is the row's only
                // child.
                Text(
                    text = featurePass.name,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.W500),
                )
            }

            Spacer(Modifier.height(8.dp))

            // price is an Int interpolated with no formatting, so 6000 renders as "KES 6000 /-".
            Text(
                text = "KES ${featurePass.price} /-",
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.W600),
            )
            Spacer(Modifier.height(8.dp))

            // The description is printed as given, with no prefix or formatting.
            Text(
                text = featurePass.description,
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.W400),
            )

        }
    }
}

@Preview
@Composable
private fun SubscriptionItemComponentPreview() {
    // isActive is left at its default of false, so the preview draws no visible border, and a new
    // random id is made on each preview render.
    SubscriptionItemComponent(
        featurePass = FeaturePass(
            id = UUID.randomUUID().toString(),
            name = "Weekly Plan",
            description = "Save KES 10/-",
            price = 6000,
            limit = 1000.0,
            type = SubscriptionType.UNLIMITED,
            isActive = false
        ),
        onClick = {}
    )
}

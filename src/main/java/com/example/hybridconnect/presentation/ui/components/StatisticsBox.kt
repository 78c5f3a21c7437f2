/*
 * Draws a rounded tile on a primaryContainer background, with a title and a bold value stacked and
 * centred. The value colour is chosen from the type, and a tap anywhere on the tile calls onClick.
 */
package com.example.hybridconnect.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.hybridconnect.presentation.enums.StatisticsBoxType

/**
 * A tappable tile on Home showing one figure under its title, coloured by its type.
 */
@Composable
fun StatisticsBox(
    title: String,
    value: String,
    type: StatisticsBoxType,
    onClick: () -> Unit
) {
    // SUCCESSFUL and PENDING use fixed colours that stay the same in every theme, while FAILED and
    // TOKENS follow the current colour scheme.
    val valueColor = when (type) {
        StatisticsBoxType.SUCCESSFUL -> Color(0xFF2E7D32)
        StatisticsBoxType.PENDING -> Color(0xFFF9A825)
        StatisticsBoxType.FAILED -> MaterialTheme.colorScheme.error
        StatisticsBoxType.TOKENS -> MaterialTheme.colorScheme.primary
    }
    // The size is fixed at 100 by 75 dp, so a long title or value never grows the tile.
    Column(
        modifier = Modifier
            .width(100.dp)
            .height(75.dp)
            .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(8.dp))
            .clickable { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onPrimaryContainer
        )
        // maxLines = 1 keeps a long value on a single line; text wider than the tile is cut off
        // rather than wrapped.
        Text(
            text = value,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
            color = valueColor,
            maxLines = 1
        )
    }
}

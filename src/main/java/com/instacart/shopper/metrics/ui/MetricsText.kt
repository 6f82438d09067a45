/*
 * Renders a MetricsTextSpec as rich text inside a full-width box padded by the keyline
 * horizontally and 12 dp vertically, placing the text to match its own alignment.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text

@Composable
fun MetricsText(
    spec: MetricsTextSpec,
    modifier: Modifier = Modifier
) {

    // Only Start and End place the text at a side; every other value, including Left, Right and
    // Justify, falls through to Center.
    val contentAlignment: Alignment = when (spec.textAlign) {
        TextAlign.Start -> Alignment.CenterStart
        TextAlign.End -> Alignment.CenterEnd
        else -> Alignment.Center
    }

    Box(
        modifier = modifier
            .padding(horizontal = Keyline, vertical = 12.dp)
            .fillMaxWidth(),
        contentAlignment = contentAlignment,
    ) {
        Text(
            text = spec.textSpec,
            textAlign = spec.textAlign,
        )
    }
}

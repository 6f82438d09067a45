/*
 * Draws a rating row from its spec: every icon in list order at medium size, followed by one label
 * pushed to the row's trailing end.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.Text

@Composable
fun MetricsRatingRow(
    spec: MetricsRatingRowSpec,
    modifier: Modifier = Modifier,
) {
    // Horizontal padding uses the shared Keyline, and children are centered vertically and packed
    // from the start.
    Row(
        modifier = modifier.padding(horizontal = Keyline, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // An empty icon list leaves only the label in the row.
        spec.icons.forEach { iconSlot ->
            IconBox(iconSlot, IconSize.Medium)
        }
        // Inside a Row, fillMaxWidth takes the width left after the icons, so End alignment keeps
        // the label at the trailing edge however many icons come first.
        Text(
            text = spec.trailingLabel,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.End
        )
    }
}

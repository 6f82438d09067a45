/*
 * Defines a composable lambda that stacks four ToteBadge samples in a Column, spaced 6dp apart and
 * aligned to the start.
 */
package com.instacart.shopper.ids.shopper.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.toTextSpec

internal val toteBadgeLambda: @Composable () -> Unit = {
  Column(
    verticalArrangement = Arrangement.spacedBy(6.dp),
    horizontalAlignment = Alignment.Start
  ) {
    // The first three samples use the Tote icon.
    ToteBadge(spec = ToteBadgeSpec(icon = Icons.Tote, text = "1".toTextSpec()))
    ToteBadge(spec = ToteBadgeSpec(icon = Icons.Tote, text = "2".toTextSpec()))
    // Here the text is a letter, "B", rather than a digit.
    ToteBadge(spec = ToteBadgeSpec(icon = Icons.Tote, text = "B".toTextSpec()))
    // This last sample passes a null icon, so its spec holds only the text "3".
    ToteBadge(spec = ToteBadgeSpec(icon = null, text = "3".toTextSpec()))
  }
}

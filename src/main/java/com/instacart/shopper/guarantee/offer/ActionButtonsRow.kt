/*
 * Shows up to two small buttons side by side, centred and spaced 11 dp apart. If neither spec is
 * given, the composable emits nothing.
 */
package com.instacart.shopper.guarantee.offer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.buttons.SmallButton
import com.instacart.design.compose.molecules.specs.buttons.SmallButtonSpec

@Composable
fun ActionButtonsRow(
    modifier: Modifier,
    headButtonSpec: SmallButtonSpec?,
    tailButtonSpec: SmallButtonSpec?
) {
    // Returning early keeps an empty Row and its modifier from taking up layout space when both
    // specs are null.
    if (headButtonSpec == null && tailButtonSpec == null) {
        return
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            11.dp,
            alignment = Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.Top
    ) {
        if (headButtonSpec != null) {
            // Each button has weight 1, so a single button fills the row width and two buttons
            // split it equally after the 11 dp gap.
            SmallButton(
                headButtonSpec,
                Modifier.weight(1f)
            )
        }

        if (tailButtonSpec != null) {
            SmallButton(
                tailButtonSpec,
                Modifier.weight(1f)
            )
        }
    }
}

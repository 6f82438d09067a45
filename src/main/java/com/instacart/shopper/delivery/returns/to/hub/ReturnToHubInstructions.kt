/*
 * Renders return-to-hub guidance as a column with top vertical arrangement and start alignment: a
 * subtitle paragraph followed by three step rows, all text taken from string resources.
 */
package com.instacart.shopper.delivery.returns.to.hub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.delivery.returns.to.hub.impl.R

@Composable
internal fun ReturnToHubInstructions() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Keyline padding applies on all four sides, setting the subtitle off from the edges and
        // from the first step row.
        Text(
            style = TextStyleSpec.BodyRegular,
            text = ResourceText(R.string.return_to_hub_subtitle),
            modifier = Modifier.padding(horizontal = Keyline, vertical = Keyline)
        )

        // Rows are emitted in resource order 1 to 3, so reordering these calls changes the order
        // the shopper reads the steps.
        InstructionRow(
            text = ResourceText(R.string.return_to_hub_step_1)
        )

        InstructionRow(
            text = ResourceText(R.string.return_to_hub_step_2)
        )

        InstructionRow(
            text = ResourceText(R.string.return_to_hub_step_3)
        )
    }
}

/*
 * Studio preview that shows each CartStarColorSpec tier as a line of text on a black background,
 * inside the shopper preview theme, with one Text per tier so the three colors can be compared
 * side by side.
 */
package com.instacart.shopper.ids.color

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Composable
@Preview
private fun CartStarColorsPreview() {
    PreviewThemeShopper {
        // Top arrangement with Start alignment stacks the three lines from the upper-left corner.
        Column(
            modifier = Modifier
                .background(Color.Black, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The color comes from value() rather than the color field, so the preview goes
            // through the ColorSpec path.
            Text(
                text = "This text is in Gold",
                color = CartStarColorSpec.Gold.value()
            )
            Text(
                text = "This text is in Platinum",
                color = CartStarColorSpec.Platinum.value()
            )
            Text(
                text = "This text is in Diamond",
                color = CartStarColorSpec.Diamond.value()
            )
        }
    }
}

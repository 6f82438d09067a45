/*
 * Draws a section header for the training status list as a divider above a title in emphasized
 * body text and grayscale 80 color. The caller's modifier is extended with 16dp of top padding and
 * 12dp of bottom padding, so this spacing is always added around the header.
 */
package com.instacart.shopper.training.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.SectionDivider

@Composable
fun TrainingStatusSectionHeader(
    title: String,
    modifier: Modifier = Modifier
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier.padding(top = 16.dp, bottom = 12.dp)
    ) {
        SectionDivider()
        // The horizontal Keyline inset and the 16dp top gap apply only to the text, so the divider
        // keeps the column's full width.
        Text(
            text = title,
            style = TextStyleSpec.BodyEmphasized,
            color = ColorSpec.SystemGrayscale80.value(),
            modifier = Modifier
                .padding(horizontal = Keyline)
                .padding(top = 16.dp)
        )
    }
}

@Composable
private fun TrainingStatusSectionHeaderPreview() {
    // The shopper preview theme supplies the design colors and text styles that the header reads.
    PreviewThemeShopper {
        TrainingStatusSectionHeader(
            title = "Recommended"
        )
    }
}

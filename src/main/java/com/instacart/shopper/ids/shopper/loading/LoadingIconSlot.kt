/*
 * Fills an icon slot with an indeterminate circular progress indicator, drawn in a fixed grayscale
 * color with a 4 dp stroke.
 */
package com.instacart.shopper.ids.shopper.loading

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec

class LoadingIconSlot : IconSlot {

    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        CircularProgressIndicator(
            color = ColorSpec.SystemGrayscale20.value(),
            strokeWidth = 4.dp
        )
    }
}

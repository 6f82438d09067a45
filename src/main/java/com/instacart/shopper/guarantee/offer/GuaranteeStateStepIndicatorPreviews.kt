/*
 * Stacks one GuaranteeStateStepIndicator per spec in a top-aligned column on a gray background
 * inside the shopper preview theme, so several states and groupings can be compared at once.
 */
package com.instacart.shopper.guarantee.offer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Composable
fun GuaranteeStateStepIndicatorPreview(specs: List<GuaranteeStateStepIndicatorSpec>) {
    PreviewThemeShopper {
        Column(
            modifier = Modifier.background(ColorSpec.SystemGrayscale10.value(), RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each indicator gets a fixed 20 by 46 dp box, and the 10 dp circle radius fills the
            // 20 dp width. An empty list shows only the background column.
            specs.forEach { spec ->
                GuaranteeStateStepIndicator(
                    spec = spec,
                    modifier = Modifier.size(20.dp, 46.dp)
                )
            }
        }
    }
}

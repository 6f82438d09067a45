/*
 * Defines the bordered frame that stepper content is drawn in, and a preview of QuantityStepper
 * for a Stow counter at zero. The frame nests two centered boxes: the outer one sets the minimum
 * size and the border, and the inner one adds padding and sizes to its content.
 */
package com.instacart.shopper.automate.stow.details.screen

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.SystemGrayscale80
import com.instacart.shopper.automate.stow.details.QuantityCounter
import com.instacart.shopper.automate.stow.impl.R

/**
 * The outer box is at least 48 by 48 dp, with a 2 dp square gray border, and grows past that when
 * the padded content is larger.
 */
internal val quantityStepperFrame: @Composable (content: @Composable () -> Unit) -> Unit = { content ->
    Box(
        modifier = Modifier
            .sizeIn(minWidth = 48.dp, minHeight = 48.dp)
            .border(2.dp, SystemGrayscale80, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // Padding comes before the width, so the box is 24 dp wider than its content's minimum
        // intrinsic width; content up to 24 dp wide still fits inside the 48 dp minimum.
        Box(
            modifier = Modifier
                .padding(12.dp)
                .width(IntrinsicSize.Min),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }
}

internal val quantityStepperPreview: @Composable () -> Unit = {
    QuantityStepper(
        counter = QuantityCounter.Stow(
            titleRes = R.string.stow_details_unit_stowed,
            quantity = 0,
        ),
        eventConsumer = {},
        modifier = Modifier,
    )
}

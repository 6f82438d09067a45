/*
 * Supplies a preview lambda that renders IconButton as the decrement button for a Stow counter at
 * quantity zero, with every event ignored.
 */
package com.instacart.shopper.automate.stow.details.screen

import androidx.compose.runtime.Composable
import com.instacart.shopper.automate.stow.details.QuantityCounter
import com.instacart.shopper.automate.stow.impl.R

internal val iconButtonPreview: @Composable () -> Unit = {
    IconButton(
        counter = QuantityCounter.Stow(
            titleRes = R.string.stow_details_unit_stowed,
            quantity = 0,
        ),
        button = StepperButton.DECREMENT,
        eventConsumer = {},
    )
}

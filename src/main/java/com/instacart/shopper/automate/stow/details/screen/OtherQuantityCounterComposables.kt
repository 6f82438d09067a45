/*
 * Supplies a preview lambda that renders OtherQuantityCounter for a free-text report item at
 * quantity one with sample explanation text, and drops every event it emits.
 */
package com.instacart.shopper.automate.stow.details.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.automate.stow.details.QuantityCounter

internal val otherQuantityCounterPreview: @Composable () -> Unit = {
    OtherQuantityCounter(
        eventConsumer = {},
        other = QuantityCounter.ReportItem.Other(
            title = "Units stowed",
            quantity = 1,
            explanation = TextFieldValue("Test"),
        ),
    )
}

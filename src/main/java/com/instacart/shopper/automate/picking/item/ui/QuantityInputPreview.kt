package com.instacart.shopper.automate.picking.item.ui

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.shopper.automate.picking.item.UnitsInputSpec

/**
 * Renders QuantityInput in the Valid state from a fixed spec, and onValueChanged discards every
 * edit.
 */
val quantityInputPreview: @Composable () -> Unit = {
    QuantityInput(
        spec = UnitsInputSpec.Quantity(
            value = "2",
            caption = "of 3",
            validity = Validity.Valid,
            keepValue = false,
            leftToReview = 2.0
        ),
        onValueChanged = {}
    )
}

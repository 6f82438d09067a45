package com.instacart.shopper.automate.picking.item.ui

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.shopper.automate.picking.item.UnitsInputSpec

/**
 * Renders QuantityInput in the Valid state from a fixed spec, and eventConsumer discards every
 * edit.
 */
val quantityInputPreview: @Composable () -> Unit = {
    QuantityInput(
        quantity = UnitsInputSpec.Quantity(
            currentValue = "2",
            hint = "of 3",
            validity = Validity.Valid,
            isError = false,
            quantityOrdered = 2.0
        ),
        eventConsumer = {}
    )
}

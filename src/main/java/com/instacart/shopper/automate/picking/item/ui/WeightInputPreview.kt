package com.instacart.shopper.automate.picking.item.ui

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.shopper.automate.picking.item.UnitsInputSpec

/**
 * Renders WeightInput as Valid with autoFocusKeyboard true, from a fixed spec; eventConsumer discards
 * edits.
 */
val weightInputPreview: @Composable () -> Unit = {
    WeightInput(
        weight = UnitsInputSpec.Weight(
            currentValue = "1.01",
            hint = "of 1 lb",
            validity = Validity.Valid,
            isError = false
        ),
        autoFocusKeyboard = true,
        eventConsumer = {}
    )
}

package com.instacart.shopper.automate.picking.item.ui

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.shopper.automate.picking.item.UnitsInputSpec

/**
 * Renders WeightInput as Valid with showKeyboard true, from a fixed spec; onValueChanged discards
 * edits.
 */
val weightInputPreview: @Composable () -> Unit = {
    WeightInput(
        spec = UnitsInputSpec.Weight(
            value = "1.01",
            caption = "of 1 lb",
            validity = Validity.Valid,
            keepValue = false
        ),
        showKeyboard = true,
        onValueChanged = {}
    )
}

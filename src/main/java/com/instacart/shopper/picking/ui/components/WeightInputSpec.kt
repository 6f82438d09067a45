/*
 * Holds what WeightInput needs: starting text, trailing unit label, validity state and a change
 * callback.
 */
package com.instacart.shopper.picking.ui.components

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.textField.spec.Validity

data class WeightInputSpec(
    val value: String,
    val costUnitText: TextSpec,
    val validity: Validity,
    val onValueChange: (String) -> Unit
)

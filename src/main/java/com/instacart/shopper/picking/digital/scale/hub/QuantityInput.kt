/*
 * Holds quantity text-field state. By default the text is empty, it is valid and the primary
 * button is disabled.
 */
package com.instacart.shopper.picking.digital.scale.hub

import com.instacart.design.compose.atoms.textField.spec.Validity

data class QuantityInput(
    val currentValue: String = "",
    val validity: Validity = Validity.Valid,
    val isPrimaryButtonEnabled: Boolean = false,
)

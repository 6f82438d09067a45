/*
 * Holds the state a quantity text field shows: the typed text, a hint and its validity, by default
 * empty and valid.
 */
package com.instacart.shopper.picking.digital.scale.quantity

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.textField.spec.Validity

data class QuantityInputSpec(
    val currentValue: String = "",
    val hint: TextSpec = "".toTextSpec(),
    val validity: Validity = Validity.Valid
)

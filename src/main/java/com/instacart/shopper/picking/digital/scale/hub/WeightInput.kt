/*
 * Weight entry comes in two shapes, Legacy and V2. Because the interface is sealed, a when over it
 * can cover both without an else branch.
 */
package com.instacart.shopper.picking.digital.scale.hub

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion

sealed interface WeightInput {
    data class Legacy(
        val weightEntered: String = "",
        val blockingSuggestion: QuantifySuggestion = QuantifySuggestion.Empty,
        val warningMessage: ValueText? = null
    ) : WeightInput

    /**
     * Has the same fields and defaults as QuantityInput, but is a separate type.
     */
    data class V2(
        val currentValue: String = "",
        val validity: Validity = Validity.Valid,
        val isPrimaryButtonEnabled: Boolean = false
    ) : WeightInput
}

/*
 * Holds, as immutable data classes under one sealed interface, the input state for recording
 * units; the combined cases nest Weight, Quantity and Scannable instead of repeating their fields,
 * and a when over the sealed type can cover every case without an else.
 */
package com.instacart.shopper.automate.picking.item

import com.instacart.design.compose.atoms.textField.spec.Validity

sealed interface UnitsInputSpec {
    /**
     * Unlike Weight, this case also carries quantityOrdered as a Double beside the typed text.
     */
    data class Quantity(
        val currentValue: String,
        val hint: String,
        val validity: Validity,
        val isError: Boolean,
        val quantityOrdered: Double,
    ) : UnitsInputSpec

    data class Weight(
        val currentValue: String,
        val hint: String,
        val validity: Validity,
        val isError: Boolean,
    ) : UnitsInputSpec

    data class Scannable(
        val total: Int,
        val scanned: Int,
    ) : UnitsInputSpec

    data class WeightAndQuantity(
        val weightSpec: Weight,
        val quantitySpec: Quantity
    ) : UnitsInputSpec

    /**
     * weightInputs keeps numeric Double entries, separate from the String text held in weightSpec.
     */
    data class BarcodeScanAndWeight(
        val scannableSpec: Scannable,
        val weightSpec: Weight,
        val currentInput: CurrentInput,
        val weightInputs: List<Double>
    ) : UnitsInputSpec {
        enum class CurrentInput { Scan, Weight }
    }
}

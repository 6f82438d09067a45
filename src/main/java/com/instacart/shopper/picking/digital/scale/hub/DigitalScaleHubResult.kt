/*
 * Lists every outcome the digital scale hub screen can produce as a closed set of MviResult
 * subtypes, so a when over them can be exhaustive. ScreenLoad carries the same fields as
 * DigitalScaleHubState apart from throwable. Error carries the throwable that the state also
 * keeps.
 */
package com.instacart.shopper.picking.digital.scale.hub

import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion

sealed class DigitalScaleHubResult : MviResult() {
    class ScreenLoad(
        val orderItem: ISOrderItem?,
        val canSkipItemLimitValidations: Boolean,
        val digitalScaleHubContent: DigitalScaleHubContent?,
        val weightInput: WeightInput?,
        val quantityInput: QuantityInput?
    ) : DigitalScaleHubResult()

    /**
     * ScanCode is a plain class with no fields, so it uses identity equality and two instances
     * never compare equal.
     */
    class ScanCode : DigitalScaleHubResult()
    data class OnToNextStep(val nextStepIndex: Int): DigitalScaleHubResult()
    data class OnExpandStep(val expandingStepIndex: Int): DigitalScaleHubResult()
    /**
     * QuantityChanged and WeightChangedV2 have the same shape: the raw entered text, its Validity
     * and whether the primary button is enabled.
     */
    data class QuantityChanged(
        val currentValue: String,
        val validity: Validity,
        val isPrimaryButtonEnabled: Boolean
    ) : DigitalScaleHubResult()

    data class WeightChangedV2(
        val currentValue: String,
        val validity: Validity,
        val isPrimaryButtonEnabled: Boolean
    ): DigitalScaleHubResult()

    data class LegacyWeightChange(
        val weightEntered: String,
        val quantitySuggestion: QuantifySuggestion,
        val weightSuggestion: QuantifySuggestion,
        val blockingSuggestion: QuantifySuggestion,
        val nonBlockingSuggestion: QuantifySuggestion,
        val costUnit: String
    ) : DigitalScaleHubResult()

    data class Error(val throwable: Throwable?) : DigitalScaleHubResult()
}

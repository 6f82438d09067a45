/*
 * Outcomes derived from quantity-screen events, as subtypes of one sealed class that a reducer can
 * match exhaustively to update state or trigger navigation.
 */
package com.instacart.shopper.picking.digital.scale.quantity

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubRoute

sealed class DigitalScaleQuantityResult : MviResult() {
    /**
     * The throwable may be null, so an error can be reported without a cause.
     */
    data class Error(val throwable: Throwable?) : DigitalScaleQuantityResult()

    data class ScreenLoad(
        val orderedItemDetails: OrderedItemDetails,
        val quantityInputHint: ResourceTextWithFormatArgs,
    ) : DigitalScaleQuantityResult()

    /**
     * Carries the raw input text together with its computed validity and whether the primary
     * button is enabled.
     */
    data class QuantityInputChanged(
        val currentValue: String,
        val validity: Validity,
        val isPrimaryButtonEnabled: Boolean,
    ) : DigitalScaleQuantityResult()

    data class NavigateToDigitalScaleHub(
        val digitalScaleHubRoute: DigitalScaleHubRoute,
    ) : DigitalScaleQuantityResult()
}

/*
 * Defines the closed set of events a pick-item screen sends into an MVI flow, so a `when` over
 * them can be exhaustive. Actions without a payload are singleton objects, while actions that
 * carry input are data classes compared by value.
 */
package com.instacart.shopper.automate.picking.item

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.omega.state.meta.picking.ScannedBarcode

sealed class PickItemEvent : MviEvent() {
    data class RefundFull(val scannable: Boolean) : PickItemEvent()
    /**
     * Carries both a unit count and a list of weights; nothing here ties the list's size to
     * unitsPicked.
     */
    data class RefundPartial(
        val quantity: Int,
        val unitsPicked: Int,
        val weightsPicked: List<Double>,
        val ignoreLastBarcode: Boolean
    ) : PickItemEvent()
    object ConfirmRefundFull : PickItemEvent()
    data class ConfirmRefundPartial(
        val weightsPicked: List<Double>,
        val ignoreLastBarcode: Boolean
    ) : PickItemEvent()

    data class CompletePicking(val unitsInputSpec: UnitsInputSpec) : PickItemEvent()
    data class ChangeWeightInputValue(val inputValue: String) : PickItemEvent()
    /**
     * Equals is still generated over both properties, so this hashCode stays consistent with it:
     * equal events produce equal hashes.
     */
    data class ChangeQuantityInputValue(val quantityOrdered: Double, val inputValue: String) : PickItemEvent() {
        // Hash and text list inputValue before quantityOrdered, unlike the constructor order.
        override fun hashCode(): Int = inputValue.hashCode() * 31 + quantityOrdered.hashCode()

        override fun toString(): String =
            "ChangeQuantityInputValue(inputValue=$inputValue, quantityOrdered=$quantityOrdered)"
    }

    object Load : PickItemEvent()
    object None : PickItemEvent()
    object RestartScanning : PickItemEvent()
    object ConfirmRestartScanning : PickItemEvent()
    object NavigateToDoneItemsScreen : PickItemEvent()
    data class ScanSuccess(val barcode: ScannedBarcode, val canCompletePicking: Boolean) : PickItemEvent()
    /**
     * A null value lets this event be sent without scan-and-weight data.
     */
    data class ResolveIssue(val barcodeScanAndWeight: UnitsInputSpec.BarcodeScanAndWeight?) : PickItemEvent()
    object SimulateScan : PickItemEvent()
}

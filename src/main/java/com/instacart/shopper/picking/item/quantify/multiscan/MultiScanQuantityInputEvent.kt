/*
 * Events sent into the multi-scan quantity input flow. Submit and InputUpdate let quantity or
 * weight be null when that field is not entered.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.mvi.MviEvent

sealed class MultiScanQuantityInputEvent : MviEvent() {

    class Load : MultiScanQuantityInputEvent()

    data class Submit(val quantity: Int?, val weight: Double?) : MultiScanQuantityInputEvent()

    class Back : MultiScanQuantityInputEvent()

    data class InputUpdate(val quantity: Int?, val weight: Double?) : MultiScanQuantityInputEvent()
}

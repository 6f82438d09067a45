/*
 * Inputs to the quantify screen. Only InputUpdate carries data: the weight as raw, unparsed text.
 * The others are plain classes, so no two instances are equal.
 */
package com.instacart.shopper.picking.multi.scan.quantify

import com.instacart.shopper.mvi.MviEvent

sealed class MultiScanQuantifyEvent : MviEvent() {
    class ScreenLoad : MultiScanQuantifyEvent()
    class Submit : MultiScanQuantifyEvent()
    class InputUpdate(val weight: String) : MultiScanQuantifyEvent()
    class RemoveAlert : MultiScanQuantifyEvent()
    class Back : MultiScanQuantifyEvent()
}

/*
 * Lists the screen-load and user-click inputs to the result screen. Each is a plain class with no
 * fields, so instances are never equal by value.
 */
package com.instacart.shopper.picking.forcemark.product.verification.result

import com.instacart.shopper.mvi.MviEvent

sealed class ForcemarkVerificationResultEvent : MviEvent() {
    class ScreenLoad : ForcemarkVerificationResultEvent()

    class MakeReplacementClicked : ForcemarkVerificationResultEvent()

    class ScanDifferentItemClicked : ForcemarkVerificationResultEvent()

    class ForceMarkClicked : ForcemarkVerificationResultEvent()

    class DismissError : ForcemarkVerificationResultEvent()
}

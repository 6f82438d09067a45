/*
 * Inputs to the orientation view model; the activity sends ScreenLoad once its content and effect
 * subscription exist.
 */
package com.instacart.shopper.picking.digital.scales.shopping.list.orientation

import com.instacart.shopper.mvi.MviEvent

sealed class DigitalScalesShoppingListOrientationEvent : MviEvent() {
    internal class ScreenLoad : DigitalScalesShoppingListOrientationEvent()
    internal class OnGotItPressed : DigitalScalesShoppingListOrientationEvent()
}

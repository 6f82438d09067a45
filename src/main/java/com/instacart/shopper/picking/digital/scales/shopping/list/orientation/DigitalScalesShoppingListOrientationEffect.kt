/*
 * One-shot effects from the orientation view model; the activity finishes on FinishActivity.
 */
package com.instacart.shopper.picking.digital.scales.shopping.list.orientation

import com.instacart.shopper.mvi.MviEffect

sealed class DigitalScalesShoppingListOrientationEffect : MviEffect() {
    internal class FinishActivity() : DigitalScalesShoppingListOrientationEffect()
}

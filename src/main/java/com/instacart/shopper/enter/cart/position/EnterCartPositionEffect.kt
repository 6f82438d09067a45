/*
 * One-shot effects the screen view model can emit; the activity's handler does nothing with any of
 * them.
 */
package com.instacart.shopper.enter.cart.position

import com.instacart.shopper.mvi.MviEffect

sealed class EnterCartPositionEffect : MviEffect() {
    data object ReplaceThis : EnterCartPositionEffect()
}

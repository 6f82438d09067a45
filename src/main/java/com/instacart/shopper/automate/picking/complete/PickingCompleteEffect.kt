/*
 * One-off screen effects; the only one carries an error that may be null.
 */
package com.instacart.shopper.automate.picking.complete

import com.instacart.shopper.mvi.MviEffect

sealed class PickingCompleteEffect : MviEffect() {
    data class Error(
        val error: Throwable?
    ) : PickingCompleteEffect()
}

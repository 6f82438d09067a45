/*
 * Results the view model reduces: nothing, an error effect to emit, or loaded data with a
 * split-order flag.
 */
package com.instacart.shopper.automate.picking.complete

import com.instacart.shopper.mvi.MviResult

sealed class PickingCompleteResult : MviResult() {
    class None : PickingCompleteResult()
    data class EffectResult(val effect: PickingCompleteEffect.Error) : PickingCompleteResult()
    data class Load(val isSplitOrder: Boolean) : PickingCompleteResult()
}

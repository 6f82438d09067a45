/*
 * One-off effects emitted by the pick-to-light VM, which PickToLightLifecycleObserver turns into
 * an error display, an orientation popup or a toast.
 */
package com.instacart.shopper.picking.p2l

import com.instacart.shopper.mvi.MviEffect

sealed class PickToLightEffect : MviEffect() {
    data class Error(val error: Throwable? = null) : PickToLightEffect()
    /**
     * Uses a fixed orientation id when none is supplied.
     */
    data class ShowOrientation(
        val orientationId: String = "p2l_popup_shopping_list_1",
    ) : PickToLightEffect()
    class ShowGeneralErrorToast : PickToLightEffect()
}

package com.instacart.shopper.returns.orderItems

import com.instacart.shopper.mvi.MviEffect

internal sealed class Effect : MviEffect() {
    /**
     * The activity calls finish() when this effect arrives.
     */
    class Done : Effect()
}

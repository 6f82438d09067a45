/*
 * Single one-off effect, Done, which OrderItemsActivity answers by calling finish().
 */
package com.instacart.shopper.returns.orderItems

import com.instacart.shopper.mvi.MviEffect

sealed class Effect : MviEffect() {
    class Done : Effect()
}

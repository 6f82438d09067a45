/*
 * Inputs for OrderItemsVM; OrderItemsActivity sends ScreenLoad when created.
 */
package com.instacart.shopper.returns.orderItems

import com.instacart.shopper.mvi.MviEvent

sealed class Event : MviEvent() {
    class ScreenLoad : Event()
    class DismissError : Event()
    class Done : Event()
}

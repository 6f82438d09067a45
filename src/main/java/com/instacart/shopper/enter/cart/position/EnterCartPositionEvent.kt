/*
 * Inputs the screen view model accepts; the activity sends ScreenLoad once from its create
 * observer.
 */
package com.instacart.shopper.enter.cart.position

import com.instacart.shopper.mvi.MviEvent

sealed class EnterCartPositionEvent : MviEvent() {
    data object ScreenLoad : EnterCartPositionEvent()
    data object DismissError : EnterCartPositionEvent()
}

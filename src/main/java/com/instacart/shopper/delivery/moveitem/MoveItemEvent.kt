/*
 * Events the move-item screen emits: screen load, back press, and item-moved tap.
 */
package com.instacart.shopper.delivery.moveitem

import com.instacart.shopper.mvi.MviEvent

sealed class MoveItemEvent : MviEvent() {
    class ScreenLoadEvent : MoveItemEvent()
    class BackButtonClicked() : MoveItemEvent()
    class ItemMovedClicked() : MoveItemEvent()
}

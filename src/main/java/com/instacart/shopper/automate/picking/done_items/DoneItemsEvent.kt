/*
 * Inputs the done-items view model accepts; SetFilter carries a nullable batch rank.
 */
package com.instacart.shopper.automate.picking.done_items

import com.instacart.shopper.mvi.MviEvent

sealed class DoneItemsEvent : MviEvent() {
    class ScreenLoad : DoneItemsEvent()
    class DismissError : DoneItemsEvent()
    data class SetFilter(val batchRank: Int?) : DoneItemsEvent()
}

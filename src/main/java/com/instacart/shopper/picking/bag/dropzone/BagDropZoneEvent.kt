/*
 * Inputs the activity sends to the bag drop zone view model: screen load, error dismissal and
 * moves.
 */
package com.instacart.shopper.picking.bag.dropzone

import com.instacart.shopper.mvi.MviEvent

sealed class BagDropZoneEvent : MviEvent() {
    class ScreenLoad : BagDropZoneEvent()
    class DismissError : BagDropZoneEvent()
    /**
     * A null indexToMoveTo, as a back press sends, carries only the direction.
     */
    class Move(val moveType: MoveType, val indexToMoveTo: Int?) :
        BagDropZoneEvent()
}

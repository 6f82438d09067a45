/*
 * Results of handling events for the bag drop zone screen: a failure, loaded steps with an
 * optional title, or a move.
 */
package com.instacart.shopper.picking.bag.dropzone

import com.instacart.shopper.mvi.MviResult

sealed class BagDropZoneResult : MviResult() {
    /**
     * The throwable may be null, so an error can be reported without a cause.
     */
    data class Error(val throwable: Throwable?) : BagDropZoneResult()
    data class ScreenLoad(
        val steps: List<Step>,
        val title: String?,
    ) : BagDropZoneResult()

    data class Move(val type: MoveType, val indexToMoveTo: Int?) : BagDropZoneResult()
}

/*
 * Inputs to the view model: screen load, alert removal, and a block request carrying a canBlock
 * flag.
 */
package com.instacart.shopper.delivery.feedback.block

import com.instacart.shopper.mvi.MviEvent

sealed class BlockCustomerEvent: MviEvent() {
    class ScreenLoad: BlockCustomerEvent()
    class RemoveAlert : BlockCustomerEvent()
    data class Block(val canBlock : Boolean): BlockCustomerEvent()
}

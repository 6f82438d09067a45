/*
 * Screen inputs handled by processInput: step the found quantity up or down, or confirm with Next.
 */
package com.instacart.shopper.automate.picking.item.quantity

import com.instacart.shopper.mvi.MviEvent

sealed class QuantityFoundEvent: MviEvent() {
    object QuantityIncrement: QuantityFoundEvent()
    object QuantityDecrement: QuantityFoundEvent()
    object Next: QuantityFoundEvent()
}

/*
 * Screen inputs: an empty None event and a request to start bag preparation.
 */
package com.instacart.shopper.automate.picking.complete

import com.instacart.shopper.mvi.MviEvent

sealed class PickingCompleteEvent : MviEvent() {
    class None : PickingCompleteEvent()
    class StartBagPreparation() : PickingCompleteEvent()
}

/*
 * Two inputs for this screen: one dismisses the alert and the other finishes the flow.
 */
package com.instacart.shopper.delivery.delivered

import com.instacart.shopper.mvi.MviEvent

sealed class AlreadyDeliveredEvent : MviEvent() {
    class DismissAlert : AlreadyDeliveredEvent()
    class FinishFlow : AlreadyDeliveredEvent()
}

/*
 * Inputs to the view model: ScreenLoad carries the refund data taken from the intent, while
 * RemoveAlert and ContactCare carry no data.
 */
package com.instacart.shopper.delivery.alcohol.refund

import com.instacart.shopper.mvi.MviEvent

sealed class AlcoholRefundEvent : MviEvent() {
    data class ScreenLoad(val alcoholRefundData : AlcoholRefundData) : AlcoholRefundEvent()
    class RemoveAlert : AlcoholRefundEvent()
    class ContactCare : AlcoholRefundEvent()
}

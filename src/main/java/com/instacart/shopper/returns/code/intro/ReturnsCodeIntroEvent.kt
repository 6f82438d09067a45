/*
 * Lists the events the intro screen can send: a load for a warehouse id, a tap on an order row,
 * and dismissal of the alert.
 */
package com.instacart.shopper.returns.code.intro

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.returns.code.details.ReturnsCodeDetailsImmutable

sealed class ReturnsCodeIntroEvent : MviEvent() {
    data class ScreenLoad(val warehouseId: Long) : ReturnsCodeIntroEvent()

    data class OrderTapped(val order: ReturnsCodeDetailsImmutable) : ReturnsCodeIntroEvent()

    class RemoveAlert : ReturnsCodeIntroEvent()
}

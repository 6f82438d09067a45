/*
 * Inputs handed to the pick-to-light VM through processInput; PickToLightLifecycleObserver sends
 * ScreenLoad when the activity is created. The ItemFlowType and FlashReason carried here are the
 * same enums that PickToLightAnalyticsImpl reports as event properties.
 */
package com.instacart.shopper.picking.p2l

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.picking.utils.OrderItemAction

sealed class PickToLightEvent : MviEvent() {
    class ScreenLoad : PickToLightEvent()

    class OrderItemLoaded : PickToLightEvent()
    data class AutoFlashItemDetail(
        val productId: Long,
    ) : PickToLightEvent()
    /**
     * flashReason is nullable, matching the nullable flash_reason analytics property, while
     * itemFlowType must always be given.
     */
    data class AutoFlashReplacementOptions(
        val productIds: List<Long>,
        val itemFlowType: ItemFlowType,
        val flashReason: FlashReason?,
    ) : PickToLightEvent()

    data class MarkOrientationCompleted(val orientationId: String) : PickToLightEvent()
    data class ItemFoundOrRefunded(val orderItemId: Long, val action: OrderItemAction) :
        PickToLightEvent()

    data class PickToLightClick(val productId: Long, val itemFlowType: ItemFlowType) :
        PickToLightEvent()
}

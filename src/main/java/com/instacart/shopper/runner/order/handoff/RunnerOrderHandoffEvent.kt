/*
 * Defines the inputs to the handoff screen; most of them carry the list of order delivery ids they
 * act on.
 */
package com.instacart.shopper.runner.order.handoff

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviEvent

sealed class RunnerOrderHandoffEvent : MviEvent() {
    data object ScreenLoad : RunnerOrderHandoffEvent()
    data class VerifyId(val orderDeliveryIds : List<Long>) : RunnerOrderHandoffEvent()
    data class CompleteHandoff(val orderDeliveryIds: List<Long>) : RunnerOrderHandoffEvent()
    /**
     * The sheet delegate is nullable, matching the nullable delegate in the ShowSheet result.
     */
    data class RestageOrder(val customerNotFoundSheet: SheetDelegate?) : RunnerOrderHandoffEvent()
    data class CustomerNotFound(val orderDeliveryIds : List<Long>) : RunnerOrderHandoffEvent()
    data object DismissError : RunnerOrderHandoffEvent()
    data class RefundItems(val orderDeliveryIds: List<Long>) : RunnerOrderHandoffEvent()
    /**
     * Carries a list of ids, while the CallCustomer effect holds only one deliveryId.
     */
    data class CallCustomer(val orderDeliveryIds : List<Long>) : RunnerOrderHandoffEvent()
}

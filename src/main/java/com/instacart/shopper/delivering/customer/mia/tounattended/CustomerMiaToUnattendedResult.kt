/*
 * Defines the closed set of outcomes that the CustomerMiaToUnattended screen can emit as MviResult
 * values, each subclass carrying only the data for that outcome.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult

/**
 * Being sealed, every subclass lives in this file, so a when over these results can be exhaustive
 * without an else branch.
 */
sealed class CustomerMiaToUnattendedResult: MviResult() {
    data class ScreenLoad(
        val hasContacted: Boolean,
        val batch: ISBatch,
        val delivery: ISOrderDelivery,
        val deliveringOrderDelivery: DeliveringOrderDelivery,
        val customerResponseOptions: ArrayList<CustomerResponseOption>
    ) : CustomerMiaToUnattendedResult()

    data class Message(
        val deliveryId: Long
    ) : CustomerMiaToUnattendedResult()

    /**
     * It has no fields and is not a data class, so two instances compare unequal and each emission
     * stays distinct.
     */
    class CancelTimer : CustomerMiaToUnattendedResult()

    data class Event(val event: CustomerMiaToUnattendedEvent) : CustomerMiaToUnattendedResult()

    data class Call(val delivery: ISOrderDelivery) : CustomerMiaToUnattendedResult()

    /**
     * Every field defaults, so TimerUpdate(timerRemainingInSecond = 90) leaves both durations at 0
     * and isMarkReAttemptTimer false.
     */
    data class TimerUpdate(
        val timerDurationInMinute: Long = 0,
        val timerDurationInSecond: Long = 0,
        val timerRemainingInSecond: Long = 0,
        val isMarkReAttemptTimer: Boolean = false
    ) : CustomerMiaToUnattendedResult()

    data class Effect(val effect: CustomerMiaToUnattendedEffect) : CustomerMiaToUnattendedResult()
    /**
     * The throwable is nullable, so an Error may carry no cause.
     */
    data class Error(val throwable: Throwable?) : CustomerMiaToUnattendedResult()
    class CloseSheet : CustomerMiaToUnattendedResult()
    data class ShowSheet(val sheetDelegate: SheetDelegate) : CustomerMiaToUnattendedResult()
}

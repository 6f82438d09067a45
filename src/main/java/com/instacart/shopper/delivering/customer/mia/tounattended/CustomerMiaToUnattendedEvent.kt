/*
 * Defines the closed set of inputs for the customer-missing-to-unattended screen: screen and sheet
 * actions, contact requests, back presses, customer responses, re-attempt and cancel
 * confirmations, and timer control. Cases without fields are plain classes, while cases with
 * fields are data classes compared by value.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import com.instacart.shopper.mvi.MviEvent

sealed class CustomerMiaToUnattendedEvent: MviEvent() {
    /**
     * Being a plain class, two separate instances of this are never equal, which also holds for
     * every field-less case below.
     */
    class ScreenLoad : CustomerMiaToUnattendedEvent()
    class SheetContactCare : CustomerMiaToUnattendedEvent()
    class SheetContactDispatch : CustomerMiaToUnattendedEvent()
    class CloseSheet : CustomerMiaToUnattendedEvent()
    class RemoveAlert : CustomerMiaToUnattendedEvent()
    class Message : CustomerMiaToUnattendedEvent()
    class Call : CustomerMiaToUnattendedEvent()
    class OverflowMenuTapped : CustomerMiaToUnattendedEvent()
    class BackPressed : CustomerMiaToUnattendedEvent()
    data class UnattendedDone(val resultCode: Int) : CustomerMiaToUnattendedEvent()

    class CancelTimer : CustomerMiaToUnattendedEvent()
    data class CustomerResponse(val option: CustomerResponseOption) : CustomerMiaToUnattendedEvent()
    data class ConfirmMarkReAttempt(val option: CustomerResponseOption) : CustomerMiaToUnattendedEvent()
    /**
     * The duration and the remaining time are both whole seconds, carried together with the
     * response option.
     */
    data class StartTimerThenMarkReAttempt(
        val option: CustomerResponseOption,
        val timerDurationInSecond: Long,
        val timerRemainingInSecond: Long,
    ) : CustomerMiaToUnattendedEvent()

    data class ConfirmMarkCancel(val option: CustomerResponseOption) : CustomerMiaToUnattendedEvent()
    class CancelOrder : CustomerMiaToUnattendedEvent()

    /**
     * Both values default to 0, so StartTimer() with no arguments carries a zero duration and zero
     * remaining.
     */
    data class StartTimer(
        val timerDurationInSecond: Long = 0,
        val timerRemainingInSecond: Long = 0
    ) : CustomerMiaToUnattendedEvent()
}

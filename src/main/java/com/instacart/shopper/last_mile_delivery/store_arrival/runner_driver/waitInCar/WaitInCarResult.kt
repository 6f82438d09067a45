/*
 * Lists, as MviResult subtypes, every outcome the wait-in-car screen logic can emit; data classes
 * carry a payload, and the rest are bare signals.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.waitInCar

import com.instacart.shopper.mvi.MviResult

sealed class WaitInCarResult : MviResult() {
    data class ScreenLoad(val state: WaitInCarState) : WaitInCarResult()
    data class UpdateCallTimer(val elapsedTime: Long) : WaitInCarResult()
    /**
     * Non-data classes compare by identity, so two instances of the same signal are never equal.
     */
    class CallStoreButtonPressed : WaitInCarResult()
    class DismissCallingSheet : WaitInCarResult()
    class ShowCallingSheet : WaitInCarResult()
    class AssociateArrivedButtonPressed : WaitInCarResult()
    data class Error(val error: Throwable?) : WaitInCarResult()
    class OnBackPressed : WaitInCarResult()
}

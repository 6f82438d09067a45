/*
 * Inputs to the wait-in-car view model; the activity sends OnBack and ScreenLoad, and each event
 * is a plain class compared by identity.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.waitInCar

import com.instacart.shopper.mvi.MviEvent

sealed class WaitInCarEvent : MviEvent() {
    class OnBack : WaitInCarEvent()

    class ScreenLoad : WaitInCarEvent()

    class DismissCallingSheet : WaitInCarEvent()

    class CallStoreButtonPressed : WaitInCarEvent()

    class DismissError : WaitInCarEvent()

    class AssociateArrivedButtonPressed : WaitInCarEvent()
}

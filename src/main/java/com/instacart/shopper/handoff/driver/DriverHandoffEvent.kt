/*
 * Events fed into the driver handoff flow. Each is a plain class with no fields, so two instances
 * never compare equal.
 */
package com.instacart.shopper.handoff.driver

import com.instacart.shopper.mvi.MviEvent

sealed class DriverHandoffEvent : MviEvent() {

    class LoadEvent : DriverHandoffEvent()

    class RestageBagsClickEvent : DriverHandoffEvent()

    class CallDriverEvent : DriverHandoffEvent()

    class CompleteHandoffEvent : DriverHandoffEvent()

    class CantFindDriverClickEvent : DriverHandoffEvent()

    class HideConfirmationSheet : DriverHandoffEvent()
}

/*
 * Sealed set of events for cycle count help: a home route, a help request, four help options each
 * paired with a Confirm event, and None.
 */
package com.instacart.shopper.automate.cyclecounts.help

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

sealed class CycleCountHelpEvent : MviEvent() {
    data class GoTo(val route: Route.Home) : CycleCountHelpEvent()

    class Help() : CycleCountHelpEvent()

    /**
     * Each option is followed by its Confirm event, keeping the request apart from the confirmed
     * step.
     */
    class LeaveAuditing() : CycleCountHelpEvent()
    class ConfirmLeaveAuditing() : CycleCountHelpEvent()
    class LocationEmpty() : CycleCountHelpEvent()
    class ConfirmLocationEmpty() : CycleCountHelpEvent()
    class WrongItem() : CycleCountHelpEvent()
    class ConfirmWrongItem() : CycleCountHelpEvent()
    class ItemNotAuditable() : CycleCountHelpEvent()
    class ConfirmItemNotAuditable() : CycleCountHelpEvent()

    class None() : CycleCountHelpEvent()
}

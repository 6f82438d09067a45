/*
 * Event models the user actions and data updates that feed the missing-bags screen's logic.
 * ReportMissingBagsController emits ToggleStep, ActionStep, SecondaryActionStep and EnterBagsCount
 * through its Consumer. The others, such as screen load, delivery updates and overflow menu
 * choices, come from elsewhere. Data events compare by their fields; the rest compare by class.
 */
package com.instacart.shopper.picking.bagscan.missing_bags

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.navigation.helper.OverFlowMenuItemType

sealed class Event {

    class ScreenLoad : Event()
    class Back : Event()
    class EnterBagsFinish : Event()
    data class EnterBagsCount(val bagCountStr: String) : Event()
    data class Finish(val bagCountStr: String) : Event()
    data class StartInstructionsList(val bagCountStr: String) : Event()
    /**
     * Carries only the step type, so the receiver must find the matching step in its own state.
     */
    data class ToggleStep(val type: ReportMissingBagsStepType) : Event()
    data class DeliveryUpdated(val delivery: ISOrderDelivery) : Event()
    data class OverflowMenuItemSelected(val overFlowMenuItemType: OverFlowMenuItemType) : Event()
    /**
     * Carries the whole step as it was when the list was built, including its mutable phone
     * number, params and status.
     */
    data class ActionStep(val step: MissingBagsStep) : Event()
    data class SecondaryActionStep(val step: MissingBagsStep) : Event()

    // Events without data are equal when they are of the same class.
    override fun equals(other: Any?): Boolean {
        return this::class.java == other?.let { it::class.java }
    }

    override fun hashCode() =
        this::class.java.hashCode()
}

/*
 * Inputs to the replacement screen's MVI loop; Navigate pairs a navigation target with an event
 * name.
 */
package com.instacart.shopper.picking.multiple.option.replacement

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent

sealed class MultipleOptionReplacementEvent : MviEvent() {
    data class Navigate(
        val navigationEvent: NavigationEvent,
        val eventName: String
    ) : MultipleOptionReplacementEvent()

    /**
     * These are plain classes, not objects or data classes, so separate instances never compare
     * equal.
     */
    class DismissError : MultipleOptionReplacementEvent()

    class ScreenLoad : MultipleOptionReplacementEvent()

    class ScreenClosed : MultipleOptionReplacementEvent()
}

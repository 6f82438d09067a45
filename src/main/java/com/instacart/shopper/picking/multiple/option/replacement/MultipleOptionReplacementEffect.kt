/*
 * Defines this screen's side effects; the shown case wraps a navigation event so it can be
 * forwarded to the surrounding flow.
 */
package com.instacart.shopper.picking.multiple.option.replacement

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent

sealed class MultipleOptionReplacementEffect : MviEffect() {
    data class ForwardFlowNavigationEvent(
        val navigationEvent: NavigationEvent
    ) : MultipleOptionReplacementEffect()
}

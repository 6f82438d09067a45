/*
 * Defines the one-off effects this screen emits. It can either pass a navigation event on
 * unchanged, or open item search with the item identifier, the search intent, the return mode and
 * a flag that disables adding manual items.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.item.search.ItemSearchReturnMode
import com.instacart.shopper.picking.item.search.SearchIntent

sealed class SelectReplacementOptionsEffect : MviEffect() {
    data class ForwardFlowNavigationEvent(val navigationEvent: NavigationEvent) : SelectReplacementOptionsEffect()

    data class NavigateToSearchScreen(
        val itemIdentifier: ItemIdentifier,
        val searchIntent: SearchIntent,
        val returnMode: ItemSearchReturnMode,
        val disableAddingManualItems: Boolean
    ): SelectReplacementOptionsEffect()
}

/*
 * A callable that reports a search-pill tap, taking the item identifier and flow event name
 * directly rather than a screen state.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier

internal class SearchButtonClickAction(
    private val transformer: SelectReplacementOptionsTransformerImpl,
    private val itemIdentifier: ItemIdentifier,
    private val flowEventName: String
) : () -> Unit {
    override fun invoke() {
        transformer.events(SelectReplacementOptionsEvent.SearchButtonClicked(itemIdentifier, flowEventName))
    }
}

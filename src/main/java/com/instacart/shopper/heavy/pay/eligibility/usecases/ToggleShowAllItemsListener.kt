/*
 * Expand/collapse callback that forwards each new expanded state to the transformer's event
 * callback as a ToggleShowAllItemsEvent, holding no state itself.
 */
package com.instacart.shopper.heavy.pay.eligibility.usecases

import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityEvent

internal class ToggleShowAllItemsListener(
    private val transformer: GetEligibilityTransformer
) : (Boolean) -> Unit {

    override fun invoke(isExpanded: Boolean) {
        transformer.events(HeavyPayEligibilityEvent.ToggleShowAllItemsEvent(isExpanded))
    }
}

/*
 * Renders the optional trailing content of a fulfillment item by dispatching on its
 * TrailingOption.
 */
package com.instacart.shopper.ids.shopper.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun FulfillmentItemTrailing(
    option: FulfillmentItemSpec.TrailingOption?,
    modifier: Modifier = Modifier
) {
    when (option) {
        is FulfillmentItemSpec.TrailingOption.PickToLight -> PickToLight(
            spec = option.spec,
            modifier = modifier
        )
        // A null option draws nothing.
        null -> Unit
    }
}

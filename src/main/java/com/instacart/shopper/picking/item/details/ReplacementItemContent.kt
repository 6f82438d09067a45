package com.instacart.shopper.picking.item.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec

/**
 * Lazy-list entry whose content is the FulfillmentItem of its spec.
 */
class ReplacementItemContent(private val spec: FulfillmentItemSpec) {
    @Composable
    fun LazyItemScope.Content() = com.instacart.shopper.ids.shopper.item.FulfillmentItem(spec)
}

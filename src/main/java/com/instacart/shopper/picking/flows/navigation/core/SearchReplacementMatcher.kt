package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.ISItem

/**
 * True when the item is the product chosen in search.
 */
internal class SearchReplacementMatcher(
    private val selectedProductId: Long,
) : (ISItem) -> Boolean {
    override fun invoke(item: ISItem): Boolean {
        return item.productId == selectedProductId
    }
}

/*
 * Bundles an item search result: matched items, validation messages and two integer error message
 * ids that default to -1.
 */
package com.instacart.shopper.picking.item.search

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ValidationMessage

data class SearchResponse(
    val items: List<ISItem> = ArrayList(),
    val validationMessages: List<ValidationMessage> = emptyList(),
    val errorMessageTitle: Int = -1,
    val errorMessageDescription: Int = -1,
)

/*
 * Defines view model results. LoadResult, the only one, wraps a single non-null ISOrderItem.
 */
package com.instacart.shopper.picking.item.configurable

import com.instacart.shopper.data.orderitem.ISOrderItem

sealed class ISViewItemConfigurationResult {

    data class LoadResult(
        val orderItem: ISOrderItem
    ) : ISViewItemConfigurationResult()
}

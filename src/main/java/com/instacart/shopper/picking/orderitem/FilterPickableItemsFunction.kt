/*
 * Keeps only the order items for which shouldPick holds and leaves the rest of the result
 * unchanged; a result with null data passes on with null data.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.functions.Function

internal class FilterPickableItemsFunction: Function<ISResultData<List<ISOrderItem>>, ISResultData<List<ISOrderItem>>> {

    override fun apply(result: ISResultData<List<ISOrderItem>>): ISResultData<List<ISOrderItem>> {
        val orderItems = result.data

        if(orderItems == null) return result.copy(data = null)

        val filteredOrderItems = orderItems.filter(ISOrderItem::shouldPick)
        return result.copy(data = filteredOrderItems)
    }
}

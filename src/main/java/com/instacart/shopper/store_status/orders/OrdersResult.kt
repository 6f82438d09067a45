/*
 * The results the orders MVI flow can produce: a failed load, a load outcome with its refresh flag
 * and Lce payload, a chosen tab index, and an order-details route.
 */
package com.instacart.shopper.store_status.orders

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route
import com.telvaren.mvi.ISLce

sealed class OrdersResult : MviResult() {
    object LoadFailed : OrdersResult()
    data class LoadResult(val isRefreshing: Boolean, val responseLce: ISLce<OrderStatus>) :
        OrdersResult()

    data class TabClickResult(val index: Int) : OrdersResult()
    data class OrderClickResult(val route: Route.StoreStatus.OrderDetails) : OrdersResult()
}

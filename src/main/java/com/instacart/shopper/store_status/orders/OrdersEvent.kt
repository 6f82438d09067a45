/*
 * Inputs to the orders screen: an order card click, a load whose refresh flag defaults to false,
 * or a tab chosen by index.
 */
package com.instacart.shopper.store_status.orders

import com.instacart.shopper.mvi.MviEvent
import instacart.fulfillment.public_apis.orders.order_status.v1.Card

sealed class OrdersEvent : MviEvent() {
    data class OrderClickEvent(val card: Card) : OrdersEvent()
    data class LoadEvent(val isRefreshing: Boolean = false) : OrdersEvent()
    data class TabClickEvent(val index: Int) : OrdersEvent()
}

/*
 * Declares the providers that FetchOrderItemWorker.inject reads from its parent component; all
 * five are called there, and three of the results pass a null check.
 */
package com.instacart.telvaren.v2.push

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.network.OfflineModeImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.InStorePickingOrderItemRepo
import com.instacart.shopper.picking.orderitem.OrderItemsRouletteImpl

interface FetchOrderItemWorkerParent {
    fun analyticsApi(): AnalyticsApi
    fun offlineMode(): OfflineModeImpl
    fun orderItemsRepoApi(): ISOrderItemsRepoApi
    fun orderItemsRoulette(): OrderItemsRouletteImpl
    fun inStorePickingOrderItemRepo(): InStorePickingOrderItemRepo
}

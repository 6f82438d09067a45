package com.instacart.shopper.picking.shelf.visualization

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import io.reactivex.rxjava3.core.Completable

/**
 * Tracks the shelf view's events for an order item; nothing is tracked when the item is gone.
 */
class ShelfVisualizationAnalyticsImpl(
    val analyticsApi: AnalyticsApi,
    val orderItemsRepo: ISOrderItemsRepoApi,
) {

    fun trackViewOpened(batchId: Long, orderItemId: Long, url: String): Completable =
        orderItemsRepo.orderItemOnce(orderItemId)
            .flatMapCompletable(TrackViewOpenedMapper(this, batchId, url))

    fun trackTokenRefresh(batchId: Long, orderItemId: Long, url: String): Completable =
        orderItemsRepo.orderItemOnce(orderItemId)
            .flatMapCompletable(TrackTokenRefreshMapper(this, batchId, url))
}

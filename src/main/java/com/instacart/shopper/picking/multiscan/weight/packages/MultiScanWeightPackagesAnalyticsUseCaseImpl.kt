/*
 * Sends the multi-scan tracking event for one shopper order item. The caller keeps
 * cachedAnalyticsState up to date. fireMultiScanEvent looks up the retailer order item id, then
 * tracks an event that joins the injected batch, delivery and item ids with the cached event name,
 * the packages and the package count.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventCorePickingMultiScanTrack
import com.instacart.shopper.analytics.structured.StructuredPickingValidationIssue
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.orderItemIdSingle
import io.reactivex.rxjava3.core.Completable
import javax.inject.Named

class MultiScanWeightPackagesAnalyticsUseCaseImpl(
    @Named("batch_id")
    private val batchId: Long,
    @Named("order_delivery_id")
    private val orderDeliveryId: Long,
    @Named("shopper_order_item_id")
    private val shopperOrderItemId: Long,
    private val analyticsApi: AnalyticsApi,
    private val orderItemsRepo: ISOrderItemsRepoApi,
) {
    var cachedAnalyticsState = CachedAnalyticsState()

    /**
     * Nothing runs until the result is subscribed. The cached state is read when the id lookup
     * emits, not at call time. With three cached packages, the count sent is 3L.
     */
    fun fireMultiScanEvent(
        action: String,
        validationIssues: List<StructuredPickingValidationIssue> = emptyList()
    ) =
        orderItemIdSingle(
            shopperOrderItemId,
            orderItemsRepo
        ).flatMapCompletable { retailerSoi ->

            analyticsApi.trackEvent(
                StructuredEventCorePickingMultiScanTrack(
                    batchId,
                    orderDeliveryId,
                    shopperOrderItemId,
                    retailerSoi,
                    cachedAnalyticsState.eventName,
                    action,
                    cachedAnalyticsState.packages,
                    cachedAnalyticsState.packages.size.toLong(),
                    validationIssues,
                )
            )

            Completable.complete()
        }.onErrorComplete()
}

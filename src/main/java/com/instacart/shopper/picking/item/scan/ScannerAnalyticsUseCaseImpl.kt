/*
 * Sends a scanner analytics event for one order item. It first resolves the order item id from the
 * repo through orderItemIdSingle. It then builds a structured track event from the injected ids,
 * the cached flow name and the scan details. All errors are turned into completion, so callers
 * never see a failure.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventCorePickingOrderItemScannerTrack
import com.instacart.shopper.analytics.structured.StructuredPickingScannerAction
import com.instacart.shopper.analytics.structured.StructuredPickingScannerIntent
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.orderItemIdSingle

import io.reactivex.rxjava3.core.Completable

import javax.inject.Named

class ScannerAnalyticsUseCaseImpl(
    @Named("batch_id") private val batchId: Long,
    @Named("order_delivery_id") private val orderDeliveryId: Long,
    @Named("order_item_id") internal val shopperOrderItemId: Long,
    private val analyticsApi: AnalyticsApi,
    internal val orderItemsRepo: ISOrderItemsRepoApi,
) {

    /**
     * This value is read only when the event is built, after the id lookup succeeds. It must
     * therefore be set before subscribing, or the event carries an empty name.
     */
    var cachedPickingFlowName: String = ""

    fun fireScannerEvent(
        action: StructuredPickingScannerAction,
        scannedBarcodeString: String = "",
        barcodeEncodingString: String = "",
        pickingScannerIntent: StructuredPickingScannerIntent,
    ): Completable {

        // The call is lazy, so nothing is looked up or tracked until the returned Completable is
        // subscribed.
        return orderItemIdSingle(shopperOrderItemId, orderItemsRepo)
            .flatMapCompletable() { orderItemId ->
                analyticsApi.trackEvent(
                    StructuredEventCorePickingOrderItemScannerTrack(
                        batchId,
                        orderDeliveryId,
                        shopperOrderItemId,
                        orderItemId,
                        cachedPickingFlowName,
                        action,
                        scannedBarcodeString,
                        barcodeEncodingString,
                        pickingScannerIntent
                    )
                )
                // The result of trackEvent is not chained. The stream completes right after the
                // call, and onErrorComplete below also absorbs anything trackEvent throws.
                Completable.complete()
            }
            .onErrorComplete()
    }

}

/*
 * Fires the multi-scan quantify analytics event for one order item, using the batch, delivery and
 * item ids injected by name. Firing looks up a Long through the order items repo and hands it to
 * the mapper, which builds and tracks the event. Nothing is tracked until the returned Completable
 * is subscribed.
 */
package com.instacart.shopper.picking.multiscan.weight.input

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredMultiScanQuantifyAction
import com.instacart.shopper.analytics.structured.StructuredPickingValidationIssue
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.orderItemIdSingle
import io.reactivex.rxjava3.core.Completable

import javax.inject.Named

class MultiScanWeightInputAnalyticsUseCaseImpl(
    @Named("batch_id") val batchId: Long,
    @Named("order_delivery_id") val orderDeliveryId: Long,
    @Named("shopper_order_item_id")
    val shopperOrderItemId: Long,
    val analyticsApi: AnalyticsApi,
    val orderItemsRepo: ISOrderItemsRepoApi,
) {

    /**
     * Callers assign these three mutable fields, and the mapper reads them when it builds the
     * event. Any field left unassigned goes out with its initial value.
     */
    var cachedAutofilledWeight: Double = 0.0
    var cachedWeightInput: Double = 0.0
    var cachedEventName: String = ""

    /**
     * Tracks the quantify event for this order item with the cached flow name and weights.
     */
    fun fireMultiScanQuantifyEvent(
        action: StructuredMultiScanQuantifyAction,
        blockingValidations: List<StructuredPickingValidationIssue>,
        isCtaEnabled: Boolean,
    ): Completable =
        orderItemIdSingle(shopperOrderItemId, orderItemsRepo)
            .flatMapCompletable(MultiScanQuantifyEventMapper(this, action, blockingValidations, isCtaEnabled))
}

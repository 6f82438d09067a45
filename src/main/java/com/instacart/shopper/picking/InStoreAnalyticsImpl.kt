package com.instacart.shopper.picking

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.InStoreAction
import com.instacart.shopper.analytics.structured.StructuredEventBatchPickingInStore
import com.instacart.shopper.analytics.structured.StructuredInStoreProperties
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_utilsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner

import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess

public class InStoreAnalyticsImpl(
    private val omega: OmegaStateTransitioner,
    private val analyticsApi: AnalyticsApi,
) {
    /**
     * Tracks [inStoreAction] with the batch, order delivery and warehouse of the current picking screen.
     * [orderItemId] is sent as the shopper item id. Failures are logged and swallowed.
     */
    public fun trackAction(
        inStoreAction: InStoreAction,
        inStoreProperties: StructuredInStoreProperties?,
        orderItemId: Long?,
    ): CompletableOnErrorComplete {
        // Only the first emitted screen details are used; firstOrError fails if the stream
        // completes empty, and that failure is logged and swallowed below.
        val single: Single<GetScreenDetailsResponse> =
            omega.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError()
        // The event is tracked as a success side effect. first() throws when
        // picking_order_deliveries is empty, and that also arrives as an error to doOnError.
        val success = SingleDoOnSuccess(single) { data ->
            analyticsApi.trackEvent(
                StructuredEventBatchPickingInStore(
                    batchId = data.batch_id,
                    orderDeliveryId = data.picking_order_deliveries.first().order_delivery_id,
                    orderItemId = orderItemId,
                    warehouseId = data.warehouse_data?.warehouse_id,
                    warehouseLocationId = data.warehouse_data?.warehouse_location_id,
                    inStoreAction = inStoreAction,
                    inStoreProperties = inStoreProperties
                )
            )
        }
        // The screen details are dropped here; only completion or error continues downstream.
        val peek = CompletableFromSingle(success)
            .doOnError { e ->
                // Log under the picking code owner's logger when one is registered.
                val team = Codeowner_sharedshopper_picking_utilsimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                logger.e(e, "In-store: Failed to track $inStoreAction")
            }
        // alwaysTrue turns every error into completion, so callers never see a tracking failure.
        return CompletableOnErrorComplete(peek, Functions.alwaysTrue())
    }
}

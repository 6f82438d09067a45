/*
 * Turns a screen-details RPC response into shopping list results: one state update, plus a side
 * effect that stores the goal time. apply first builds analytics properties and one
 * ShoppingListDelivery per picking delivery. It then merges a single StateRpcUpdate with a
 * goal-time write that emits nothing. The view model supplies the batch id and the batch
 * repository, and the mapper keeps no state of its own.
 */
package com.instacart.shopper.shopping.list

import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import java.util.Date

internal class LoadStateRpcDataMapper(private val model: ShoppingListViewModel) :
    Function<GetScreenDetailsResponse, ObservableSource<ShoppingListResult>> {

    override fun apply(result: GetScreenDetailsResponse): ObservableSource<ShoppingListResult> {
        val analytics = ShoppingListAnalyticsProperties(
            batchId = model.batchId.value,
            zoneId = result.zone_id,
            warehouseLocationId = result.warehouse_data?.warehouse_location_id,
            warehouseId = result.warehouse_data?.warehouse_id,
            zipCode = result.warehouse_data?.zip_code,
            inventoryAreaId = result.warehouse_data?.inventory_area_id,
            deliveryCount = result.picking_order_deliveries.size
        )
        // Response order is kept, so currentOrderDeliveries lists ids in the same order as
        // shoppingListDeliveries.
        val ordersResult = result.picking_order_deliveries
            .map { delivery ->
                val customer = delivery.customer
                val options = delivery.picking_options
                // A missing customer gives empty names and null instructions, and missing picking
                // options make both flags false.
                ShoppingListDelivery(
                    orderDeliveryId = delivery.order_delivery_id,
                    batchRank = delivery.batch_rank.toInt(),
                    customerFirstName = customer?.first_name ?: "",
                    customerFirstNameWithLastInitial = customer?.first_name_with_last_initial ?: "",
                    customerPickingInstructions = customer?.picking_instructions,
                    hasBypassCheckoutOrientation = options?.has_bypass_checkout_orientation
                        ?: false,
                    isRxDelivery = options?.is_rx_delivery ?: false
                )
            }

        // merge subscribes to both sources at once, so the state update can arrive before the
        // goal-time write finishes, and a failed write errors the merged stream.
        return Observable.merge(
            Observable.just(
                ShoppingListResult.StateRpcUpdate(
                    currentOrderDeliveries = ordersResult.map { it.orderDeliveryId },
                    shoppingListDeliveries = ordersResult,
                    timerStartedAt = result.picking_timer_options?.timer?.timer_started_at?.let(
                        Date::from
                    ),
                    pickingStartedAt = result.picking_timer_options?.picking_started_at?.let(
                        Date::from
                    ),
                    shoppingListAnalyticsProperties = analytics,
                    replacementTimerVariant = result.mapReplacementTimerVariant()
                )
            ),
            // The goal time update emits no results of its own
            (result.picking_timer_options?.timer?.goal_time_seconds?.let {
                // goal_time_seconds is narrowed with toInt. With no timer or goal time,
                // Completable.complete() leaves this branch empty.
                model.batchRepoApi.updateGoalTime(
                    it.toInt(),
                    model.batchId.value
                )
            } ?: Completable.complete()).andThen(Observable.empty<ShoppingListResult>())
        )
    }
}

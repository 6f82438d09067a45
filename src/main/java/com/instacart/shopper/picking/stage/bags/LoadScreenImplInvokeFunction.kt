/*
 * Maps values according to a class id. Id 0 validates a bag staging GetScreenDetailsResponse
 * through a ValidationScope and builds a PickingStageBagsServiceModel from it. Any other id takes
 * a batch and returns a Completable built over the items of its current deliveries.
 */
package com.instacart.shopper.picking.stage.bags

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.internaltools.DeveloperApiImpl
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.internaltools.DeveloperApiImplHandleMarkAllPickingItemsFound1
import com.instacart.shopper.internaltools.DeveloperApiImplHandleMarkAllPickingItemsFound2
import com.instacart.shopper.picking.utils.observeCurrentPickingDeliveries
import com.instacart.shopper.rpc.RpcValidationException
import com.instacart.shopper.rpc.ValidationScope

import instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1.GetScreenDetailsResponse

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable

/**
 * Shared mapper: id 0 turns a bag staging screen response into a [PickingStageBagsServiceModel],
 * any other id marks all picking items of a batch as found.
 */
internal class LoadScreenImplInvokeFunction(val outer: Any, val classId: Int) :
  Function<Any, Any> {
  /**
   * Each branch casts both the input and outer to its own types, so an id paired with the wrong
   * input fails with a ClassCastException.
   */
  override fun apply(input: Any): Any = when (classId) {
    0 -> {
      val response = input as GetScreenDetailsResponse
      outer as LoadScreenImpl
      val scope =
        ValidationScope("bag_staging", GetScreenDetailsResponse::class.java.name)
      val content = scope.requireNotNull(response.content, "Stage order packages screen content")
      val title = content.title
      scope.requireNotNullOrBlank(title, "Screen title")
      val orders = content.orders
      // An empty orders list is rejected here, before any card is mapped.
      scope.requireNotEmpty("Orders list", orders)
      // Each card becomes exactly one Order, and the list keeps the response's order.
      val list = orders.mapTo(ArrayList()) { card ->
        if (card.pending_state == null && card.completion_state == null) {
          // A card with neither state is rejected, while a card with both states passes and is
          // treated as pending.
          throw RpcValidationException(
            "OrderCard must have either pending_state or completion_state",
            scope.context
          )
        }
        val formattedCustomerName = scope.requireNotNull(card.formatted_customer_name, "Order customer name")
        val markers = card.markers
        val orderState = if (card.pending_state != null) {
          val pendingState = card.pending_state!!
          PickingStageBagsServiceModel.OrderState.Pending(
            pendingState.packages_count_title,
            pendingState.batch_rank,
            pendingState.assigned_cart_positions,
            pendingState.action_button
          )
        } else {
          val completionState = card.completion_state!!
          PickingStageBagsServiceModel.OrderState.Completed(
            completionState.completion_icon,
            completionState.completion_navigation
          )
        }
        PickingStageBagsServiceModel.Order(formattedCustomerName, markers, orderState)
      }
      // The footer button is passed on without any validation.
      val footerButton = content.footer_button
      PickingStageBagsServiceModel(footerButton, title, list)
    }

    else -> {
      val batch = input as ISBatch
      val impl = outer as DeveloperApiImpl
      // The items of all deliveries are flattened into a single stream.
      val deliveries = impl.omega.observeCurrentPickingDeliveries(batch)
        .flatMapIterable { DeveloperApiImplHandleMarkAllPickingItemsFound1().apply(it) }
      // Passing true delays errors, so every item's Completable still runs before any failure is
      // reported.
      ObservableFlatMapCompletableCompletable(
        deliveries,
        { item: ISOrderItem -> DeveloperApiImplHandleMarkAllPickingItemsFound2(impl, batch).apply(item) as Completable },
        true
      )
    }
  }
}

/*
 * Converts loaded order item data into the order items state: previews become image badges and the
 * none case becomes an empty config, each wrapped in a LoadOrderItemsResult.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.acceptance.sheet.OrderItemsConfig
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.OrderItemsData
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.LoadOrderItemsResult
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec
import io.reactivex.rxjava3.functions.Function

/**
 * Transforms the order's item previews into a [LoadOrderItemsResult].
 */
object OrderItemsMapFunction : Function<OrderItemsData, LoadOrderItemsResult> {
  override fun apply(orderItemsData: OrderItemsData): LoadOrderItemsResult {
    // This when is an expression with no else branch, so it must cover every OrderItemsData case.
    // Adding a new case without a branch here fails to compile.
    val orderItemsState = when (orderItemsData) {
      is OrderItemsData.Previews -> {
        // Each preview becomes one badge, in the same order, with null as the second argument. An
        // empty preview list gives ImageBadges with no badges, not None.
        val badges = orderItemsData.previews.map { preview ->
          ImageBadgeSpec(
            preview.imageUrl,
            null,
            preview.badgeCount
          )
        }
        OrderItemsConfig.ImageBadges(badges)
      }
      is OrderItemsData.None -> OrderItemsConfig.None()
    }

    return LoadOrderItemsResult(orderItemsState = orderItemsState)
  }
}

package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_flows_navigation_coreimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * Calculates the remaining quantity/weight that needs to be delivered to the customer
 * in a partial replacement scenario.
 *
 * ## Edge Case: Over-delivery
 * If delivered quantity exceeds customer ordered quantity (e.g., customer orders 3,
 * shopper delivers 4), returns 0 instead of negative.
 */
@Suppress("KotlinConstantConditions")
class PartialReplacementAmountCalculatorImpl {
  companion object {
    private fun logUnexpectedNullPartialReplacementFlow(
      orderItem: ISOrderItem,
      method: String,
    ) {
      val team = Codeowner_sharedshopper_picking_flows_navigation_coreimpl.CODEOWNER
      // Uses the team logger when CODEOWNER is set, otherwise the shared TimberLogger.
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.tag("PartialReplacement")
        .e(
          "partialReplacementFlow is null when calculating $method. " +
            "This calculator should only be called when partial replacement flow exists on the original order item.",
          LogValue("original_shopper_order_item_id", "${orderItem.id}"),
          LogValue("original_order_item_id", "${orderItem.orderItemId}"),
        )
    }
  }

  /**
   * Gets the remaining quantity to be delivered based on the partial replacement flow.
   *
   * **Important**: This should only be called on an original order item that has a partial replacement flow.
   *
   * @return The remaining quantity to be delivered, or 0.0 if partial replacement flow is missing (which would indicate a bug)
   */
  fun remainingQuantity(orderItem: ISOrderItem): Double {
    // A missing flow is logged and treated as nothing left to deliver, so callers always get a
    // number instead of an exception.
    val partialReplacementFlow = orderItem.partialReplacementFlow
      ?: run {
        logUnexpectedNullPartialReplacementFlow(orderItem, "remainingQuantity")
        return 0.0
      }

    // A null ordered quantity counts as 0, which after clamping gives 0 for any non-negative
    // delivered amount.
    val customerOrderedQuantity = partialReplacementFlow.customerOrderedQuantity ?: 0.0
    val deliveredQuantity = orderItem.deliveredQuantitySafe

    // Clamped at zero: ordered 3 and delivered 4 gives 0, not -1, while ordered 5 and delivered 2
    // gives 3.
    return (customerOrderedQuantity - deliveredQuantity).let { if (it < 0.0) 0.0 else it }
  }

  /**
   * Gets the remaining weight to be delivered based on the partial replacement flow.
   *
   * **Important**: This should only be called on an original order item that has a partial replacement flow.
   *
   * @return The remaining weight to be delivered, or 0.0 if partial replacement flow is missing (which would indicate a bug)
   */
  fun remainingWeight(orderItem: ISOrderItem): Double {
    val partialReplacementFlow = orderItem.partialReplacementFlow
      ?: run {
        logUnexpectedNullPartialReplacementFlow(orderItem, "remainingWeight")
        return 0.0
      }

    // Same rules as remainingQuantity applied to weight, e.g. ordered 2.5 and delivered 1.0 gives
    // 1.5.
    val customerOrderedWeight = partialReplacementFlow.customerOrderedWeight ?: 0.0
    val deliveredWeight = orderItem.deliveredWeightSafe

    return (customerOrderedWeight - deliveredWeight).let { if (it < 0.0) 0.0 else it }
  }
}

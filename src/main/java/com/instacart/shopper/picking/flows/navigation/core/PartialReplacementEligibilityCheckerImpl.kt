package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.PartialReplacementFlowConfig
import com.instacart.shopper.picking.utils.isReplacing

/**
 * Determines whether partial replacement messaging should be shown for a substitute item.
 */
class PartialReplacementEligibilityCheckerImpl {

  /**
   * Checks if a partial replacement flow can be used for this substitution.
   *
   * Returns true ONLY if:
   * - A partial replacement flow with a config exists for this order item
   * - The substitution is NOT for the same item
   * - A substitute quantity or weight is given
   * - The partial replacement config thresholds are met (e.g., quantity delta >= threshold, or substitute
   *   weight <= threshold fraction of the ordered weight)
   */
  fun canUsePartialReplacement(orderItem: ISOrderItem, substituteItem: ISItem, substituteQuantity: Double?, substituteWeight: Double?): Boolean {
    // Order matters: same-item replacements are rejected before the config is read, and a missing
    // config or missing both amounts also gives false.
    val config = orderItem.partialReplacementFlow?.config
    // Early return: Check basic preconditions
    return when {
      // Same-item replacements should never trigger partial replacement flow
      substituteItem.isReplacing(orderItem) -> false
      config == null -> false
      substituteQuantity == null && substituteWeight == null -> false
      // Normal and variable items are judged by count, loose-weight items by weight, and any other
      // kind passes if either threshold is met.
      substituteItem.isNormal() -> checkQuantityThreshold(
        config, orderItem.orderedQuantity, substituteQuantity
      )
      substituteItem.isLooseWeight -> checkWeightThreshold(
        config,
        orderItem.orderedWeight,
        substituteWeight
      )
      substituteItem.isVariableItem() -> checkQuantityThreshold(
        config,
        orderItem.orderedQuantity,
        substituteQuantity
      )
      else -> checkQuantityThreshold(
        config,
        orderItem.orderedQuantity,
        substituteQuantity
      ) || checkWeightThreshold(
        config,
        orderItem.orderedWeight,
        substituteWeight
      )
    }
  }

  companion object {
    /**
     * A null threshold or a null substitute quantity gives false.
     */
    fun checkQuantityThreshold(
      config: PartialReplacementFlowConfig,
      orderedQuantity: Double?,
      substituteQuantity: Double?,
    ): Boolean = config.quantityDeltaThreshold?.let { threshold ->
      val orderedQty = orderedQuantity!!.toInt()
      // Both amounts are truncated to whole units first, so ordered 5.0 and substitute 2.7 become
      // 5 and 2, a delta of 3, which meets a threshold of 3.
      substituteQuantity?.toInt()
        ?.let { substituteQty ->
          // Partial: substitute < ordered, and the delta is >= threshold
          substituteQty < orderedQty && (orderedQty - substituteQty) >= threshold
        } ?: false
    } ?: false

    fun checkWeightThreshold(
      config: PartialReplacementFlowConfig,
      orderedWeight: Double?,
      substituteWeight: Double?,
    ): Boolean = config.weightPercentageThreshold?.let { threshold ->
      // Partial: ordered weight is positive and the substitute weight is at most the threshold fraction of it
      val ordered = orderedWeight!!
      // The threshold multiplies the ordered weight directly, so 0.5 with ordered 2.0 passes a
      // substitute of 1.0 but not 1.2.
      when {
        substituteWeight == null -> false
        ordered <= 0.0 -> false
        else -> substituteWeight <= (threshold * ordered)
      }
    } ?: false
  }
}

package com.instacart.shopper.picking.flows.navigation.core

import android.content.res.Resources
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.flows.navigation.core.impl.R
import com.instacart.shopper.picking.utils.displayUnit
import java.text.DecimalFormat

/**
 * Formatter for displaying remaining amounts of a partial replacement.
 */
class PartialReplacementAmountFormatterImpl(
  val resources: Resources,
  private val calculator: PartialReplacementAmountCalculatorImpl,
) {
  /**
   * Keeps at most two decimals and drops trailing zeros, so 1.50 shows as "1.5" and 3.0 as "3".
   */
  val decimalFormat = DecimalFormat("0.##")

  /**
   * Formats the remaining amount for display.
   *
   * @param orderItem The original order item (must have partial replacement flow)
   * @return Formatted amount with its unit, or just the number when no unit is set
   */
  fun formatRemainingAmount(orderItem: ISOrderItem): String {
    val remainingAmount = when {
      // Loose-weight items show the remaining weight, and all other items show the remaining
      // count.
      orderItem.item.isLooseWeight -> calculator.remainingWeight(orderItem)
      else -> calculator.remainingQuantity(orderItem)
    }

    // Format with appropriate precision (up to 2 decimal places)
    val formattedAmount = decimalFormat.format(remainingAmount)

    val unit = orderItem.item.displayUnit
    // A blank unit returns the bare number rather than the unit string resource.
    return if (unit.isNotBlank()) {
      resources.getString(R.string.remaining_amount_with_unit, formattedAmount, unit)
    } else {
      formattedAmount
    }
  }
}

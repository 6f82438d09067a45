/*
 * Tests the amounts still left for a partial replacement. Each result is the ordered quantity or
 * weight from the item's partial replacement flow, minus the amount already delivered, and it
 * never goes below zero. A missing flow or a missing ordered amount gives zero.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.PartialReplacementFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PartialReplacementAmountCalculatorImplTest {

  private val calculator = PartialReplacementAmountCalculatorImpl()

  /**
   * Sets only the flow and the delivered amounts; a delivered amount left null means nothing has
   * been delivered yet.
   */
  private fun orderItem(
    flow: PartialReplacementFlow?,
    deliveredQuantity: Double? = null,
    deliveredWeight: Double? = null,
  ) = ISOrderItem(
    partialReplacementFlow = flow,
    deliveredQuantity = deliveredQuantity,
    deliveredWeight = deliveredWeight,
  )

  /**
   * The tests read the last two constructor arguments as the ordered quantity and the ordered
   * weight; the first two stay empty.
   */
  private fun flow(quantity: Double?, weight: Double?) =
    PartialReplacementFlow(emptyList(), null, quantity, weight)

  @Test
  fun whatIsLeftIsTheOrderedAmountLessTheDeliveredOne() {
    // 5.0 ordered minus 2.0 delivered leaves 3.0, and 2.5 minus 1.0 leaves 1.5; a delta of 0.0
    // requires an exact match.
    assertEquals(3.0, calculator.remainingQuantity(orderItem(flow(5.0, null), deliveredQuantity = 2.0)), 0.0)
    assertEquals(1.5, calculator.remainingWeight(orderItem(flow(null, 2.5), deliveredWeight = 1.0)), 0.0)
    // Nothing delivered yet counts as zero delivered.
    assertEquals(5.0, calculator.remainingQuantity(orderItem(flow(5.0, null))), 0.0)
  }

  @Test
  fun overDeliveryLeavesNothingRatherThanANegativeAmount() {
    // 3.0 minus 4.0 would be -1.0 and is clamped to 0.0; 1.0 minus 1.2 is clamped the same way.
    assertEquals(0.0, calculator.remainingQuantity(orderItem(flow(3.0, null), deliveredQuantity = 4.0)), 0.0)
    assertEquals(0.0, calculator.remainingWeight(orderItem(flow(null, 1.0), deliveredWeight = 1.2)), 0.0)
  }

  @Test
  fun aMissingFlowOrOrderedAmountGivesZero() {
    assertEquals(0.0, calculator.remainingQuantity(orderItem(null, deliveredQuantity = 1.0)), 0.0)
    assertEquals(0.0, calculator.remainingWeight(orderItem(null)), 0.0)
    // Even with a flow present, a null ordered quantity gives zero whatever was delivered.
    assertEquals(0.0, calculator.remainingQuantity(orderItem(flow(null, null), deliveredQuantity = 1.0)), 0.0)
  }
}

/*
 * Tests the refund reason list: Rx items get RX_REFUND_REASONS and every other item gets
 * NON_RX_REFUND_REASONS, with RefundReason.Other as the last entry in both cases.
 */
package com.instacart.shopper.picking.item.refundsurvey

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.NON_RX_REFUND_REASONS
import com.instacart.shopper.data.orderitem.RX_REFUND_REASONS
import com.instacart.shopper.data.orderitem.RefundReason
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RefundReasonsProviderImplTest {

  private val provider = RefundReasonsProviderImpl()

  @Test
  fun prescriptionItemsOfferThePrescriptionReasonsWithOtherLast() {
    val reasons = provider.getList(ISOrderItem(isRxItem = true))

    // Comparing sets ignores the order of the reasons before Other; the size check rules out extra
    // or repeated entries beyond those in the constant.
    assertEquals(RX_REFUND_REASONS.toSet(), reasons.dropLast(1).toSet())
    assertEquals(RX_REFUND_REASONS.size, reasons.size - 1)
    assertEquals(RefundReason.Other, reasons.last())
  }

  @Test
  fun otherItemsOfferOnlyTheNonPrescriptionReasons() {
    // An unknown Rx flag counts as a non-Rx item.
    for (item in listOf(ISOrderItem(isRxItem = false), ISOrderItem(isRxItem = null))) {
      // A null Rx flag must give the same list as false.
      val reasons = provider.getList(item)

      assertEquals(NON_RX_REFUND_REASONS.toSet(), reasons.dropLast(1).toSet())
      assertEquals(NON_RX_REFUND_REASONS.size, reasons.size - 1)
      assertEquals(RefundReason.Other, reasons.last())
    }
  }
}

/*
 * Tests which receipt check steps a delivery in the state still has to do against a batch. Each
 * applicable step is pending unless its data is on the batch's delivery with the same id or on the
 * state delivery. The result follows the PHOTOS, SCAN, BAG_COUNT order, and a batch without that
 * delivery leaves nothing pending.
 */
package com.instacart.shopper.receipt_check

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.ISPosReceipt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReceiptCheckPendingStepsTest {

  /**
   * The expected output equals this list, so its order is the order the steps are returned in.
   */
  private val allSteps = arrayListOf(ReceiptCheckStep.PHOTOS, ReceiptCheckStep.SCAN, ReceiptCheckStep.BAG_COUNT)

  /**
   * Its id, 7, is the delivery id the tests put in the batch, except in the last test.
   */
  private fun stateDelivery(
    receiptId: String? = null,
    bagCount: Int? = null,
    posReceipts: ArrayList<Receipt> = arrayListOf(),
    applicableSteps: ArrayList<ReceiptCheckStep> = allSteps,
  ) = ReceiptCheckOrderDelivery(
    orderDeliveryId = 7L,
    warehouseLocationId = 1L,
    batchRank = 1,
    isMultiBatch = false,
    customerFirstName = "Ana",
    customerLastName = "B",
    bagCount = bagCount,
    receiptId = receiptId,
    posReceipts = posReceipts,
    applicableSteps = applicableSteps,
  )

  private fun batch(delivery: ISOrderDelivery) = ISBatch(id = 3L, orderDeliveries = listOf(delivery))

  @Test
  fun everyApplicableStepWithoutDataOnEitherSideIsPendingInPhotoScanBagOrder() {
    val batch = batch(ISOrderDelivery(id = 7L))

    // With no receipt id, POS receipts or bag count anywhere, all three steps are pending;
    // limiting the applicable steps to BAG_COUNT leaves only that step.
    assertEquals(allSteps, stateDelivery().pendingSteps(batch))
    assertEquals(
      listOf(ReceiptCheckStep.BAG_COUNT),
      stateDelivery(applicableSteps = arrayListOf(ReceiptCheckStep.BAG_COUNT)).pendingSteps(batch),
    )
  }

  @Test
  fun dataOnTheBatchDeliveryOrInTheStateCompletesAStep() {
    // A receipt id, one POS receipt and a bag count on the batch delivery together clear every
    // step.
    val batchWithData = batch(
      ISOrderDelivery(id = 7L, receiptId = "r-1", posReceipts = listOf(ISPosReceipt(id = 1L, imageUrl = "u")), numOfBags = 2)
    )
    assertEquals(emptyList<ReceiptCheckStep>(), stateDelivery().pendingSteps(batchWithData))

    // The same three values held in the state delivery instead also clear every step.
    val stateWithData = stateDelivery(receiptId = "r-1", bagCount = 2, posReceipts = arrayListOf(Receipt(1L, "u")))
    assertEquals(emptyList<ReceiptCheckStep>(), stateWithData.pendingSteps(batch(ISOrderDelivery(id = 7L))))
  }

  @Test
  fun aBatchWithoutTheDeliveryLeavesNothingPending() {
    // The batch holds delivery 8 while the state refers to 7, so the result is an empty list
    // rather than every step.
    assertEquals(emptyList<ReceiptCheckStep>(), stateDelivery().pendingSteps(batch(ISOrderDelivery(id = 8L))))
  }
}

/*
 * Tests extractShopperOrderItemIds on a shopping list status response. A ready status gives the
 * ids, unknown and loading statuses throw TriggerRetryException so the caller tries again, and an
 * error status throws a RuntimeException that is not a retry.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.api.ext.TriggerRetryException
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetShoppingListStatusResponse
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShoppingListStatusIdsTest {

  /**
   * Every response carries the same two ids, so only the status decides the outcome.
   */
  private fun response(status: Status) =
    GetShoppingListStatusResponse(status = status, shopper_order_item_ids = listOf(11L, 12L))

  @Test
  fun readyListGivesItsShopperOrderItemIds() {
    assertEquals(listOf(11L, 12L), response(Status.STATUS_READY).extractShopperOrderItemIds())
  }

  @Test
  fun listNotReadyYetAsksForARetry() {
    for (status in listOf(Status.STATUS_UNKNOWN, Status.STATUS_LOADING)) {
      try {
        response(status).extractShopperOrderItemIds()
        // fail throws an AssertionError, which this catch does not take, so returning ids fails
        // the test.
        fail("$status gave ids")
      } catch (e: TriggerRetryException) {
        // expected
      }
    }
  }

  @Test
  fun failedListIsAnErrorThatIsNotRetried() {
    try {
      response(Status.STATUS_ERROR).extractShopperOrderItemIds()
      // An AssertionError is not a RuntimeException, so this failure escapes the catch below.
      fail("STATUS_ERROR gave ids")
    } catch (e: RuntimeException) {
      // A retry signal here would fail this assertion.
      assertFalse(e is TriggerRetryException)
    }
  }
}

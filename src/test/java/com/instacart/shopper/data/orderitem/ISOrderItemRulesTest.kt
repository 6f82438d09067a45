/*
 * Checks ISOrderItem's rules on small items built with named arguments. Each test varies one field
 * at a time against the defaults. byWeight makes an item that is requested and priced by the
 * pound, and change builds an order item change with a chosen creator, request and response. The
 * tests cover unit and price totals, when quantifying is needed, whether a change waits on the
 * shopper, refund and replacement requests, and the replaceability, canReplace and restriction
 * rules.
 */
package com.instacart.shopper.data.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemStatus
import com.instacart.shopper.data.orderitem.ISOrderItemChange.CreatedBy
import com.instacart.shopper.data.orderitem.ISOrderItemChange.Request
import com.instacart.shopper.data.orderitem.ISOrderItemChange.Response
import com.instacart.shopper.data.orderitem.configurable.ISUnitConfiguration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The order item rules the picking and checkout jobs rest on: which units count, when an item is
 * quantified, who a change waits on, and when an item may be replaced.
 */
@RunWith(RobolectricTestRunner::class)
class ISOrderItemRulesTest {

  /**
   * Pounds for both the request unit and the cost unit is what makes an item count by weight in
   * these tests.
   */
  private val byWeight = ISItem(customerRequestUnit = CustomerRequestUnit.LB, costUnit = CostUnit.LB)

  /**
   * The defaults give a pending, uncategorized change. The item, the quantity 1.0 and Date(0) are
   * never varied by these tests.
   */
  private fun change(by: CreatedBy, request: Request = Request.UNCATEGORIZED, response: Response? = Response.PENDING) =
      ISOrderItemChange(ISItem(), 1.0, Date(0), request, by, response)

  @Test
  fun weighedItemsCountByWeightAndCountedItemsByQuantity() {
    // A weighed item counts by weight: 1.5 units are ordered, and a null delivered weight gives
    // 0.0 delivered units.
    val weighed = ISOrderItem(item = byWeight, orderedWeight = 1.5, orderedQuantity = 3.0, deliveredWeight = null)
    assertEquals(1.5, weighed.orderedUnits, 0.0)
    assertEquals(0.0, weighed.deliveredUnits, 0.0)

    val counted = ISOrderItem(item = ISItem(costPricePerUnit = 2.99), orderedWeight = 1.5, orderedQuantity = 3.0)
    assertEquals(3.0, counted.orderedUnits, 0.0)
    // 3 counted units at 2.99 each give 8.97, and the 1e-9 tolerance absorbs floating point error.
    assertEquals(8.97, counted.orderedTotalPrice, 1e-9)
  }

  @Test
  fun aSingleCountedTodoItemSkipsQuantifyingUnlessFoundWeighedOrRx() {
    // The default item is a single counted unit that is not found, so quantifying is skipped. Each
    // later line changes one of those traits.
    assertFalse(ISOrderItem(orderedQuantity = 1.0).shouldBeQuantified())
    assertTrue(ISOrderItem(orderedQuantity = 2.0).shouldBeQuantified())
    assertTrue(ISOrderItem(orderedQuantity = 1.0, status = OrderItemStatus.FOUND).shouldBeQuantified())
    assertTrue(ISOrderItem(orderedQuantity = 1.0, item = byWeight).shouldBeQuantified())
    // Rx prevents quantifying even with two units ordered.
    assertFalse(ISOrderItem(orderedQuantity = 2.0, isRxItem = true).shouldBeQuantified())
  }

  @Test
  fun aPendingChangeWaitsOnTheShopperUnlessTheDriverMadeItOrTheItemIsFound() {
    // A pending change made by the user waits on the shopper. A change by the driver, a found item
    // or an approved response each stop the wait.
    assertTrue(ISOrderItem(orderItemChanges = listOf(change(CreatedBy.User))).isPendingShopperResponse())
    assertFalse(ISOrderItem(orderItemChanges = listOf(change(CreatedBy.Driver))).isPendingShopperResponse())
    assertFalse(
        ISOrderItem(status = OrderItemStatus.FOUND, orderItemChanges = listOf(change(CreatedBy.User)))
            .isPendingShopperResponse()
    )
    assertFalse(
        ISOrderItem(orderItemChanges = listOf(change(CreatedBy.User, response = Response.APPROVED)))
            .isPendingShopperResponse()
    )
  }

  @Test
  fun onlyTheLastChangeTellsARefundRequestAndTheLatestReplacementRequestIsFound() {
    val refund = change(CreatedBy.User, Request.REFUND_REQUEST_BY_USER)
    val replacement = change(CreatedBy.User, Request.REPLACEMENT_REQUEST_BY_USER)
    // The refund request counts when it is the last change. When it comes first, the later
    // replacement request hides it.
    assertTrue(ISOrderItem(orderItemChanges = listOf(replacement, refund)).isCustomerRequestingRefund())
    assertFalse(ISOrderItem(orderItemChanges = listOf(refund, replacement)).isCustomerRequestingRefund())

    // Finds the replacement request even when a later refund follows it, and returns that same
    // instance. A refund alone gives null.
    assertSame(replacement, ISOrderItem(orderItemChanges = listOf(replacement, refund)).findCustomerRequestedChange())
    assertNull(ISOrderItem(orderItemChanges = listOf(refund)).findCustomerRequestedChange())
  }

  @Test
  fun shopperAddedOrConfiguredItemsAreNeverReplaceable() {
    assertTrue(ISOrderItem().isReplaceable())
    // From here, each item sets one field that blocks replacement, except the partial replacement
    // child below.
    assertFalse(ISOrderItem(addedByDriverId = 7).isReplaceable())
    assertFalse(ISOrderItem(item = ISItem(isShopperAdded = true)).isReplaceable())
    // a partial replacement's child is not shopper-added even when a driver added it
    assertTrue(ISOrderItem(addedByDriverId = 7, parentOrderItemId = 1).isReplaceable())
    assertFalse(ISOrderItem(unitConfigurations = listOf(ISUnitConfiguration())).isReplaceable())
    assertFalse(ISOrderItem(itemReplacementAllowed = false).isReplaceable())
    assertFalse(ISOrderItem(item = ISItem(isUnlisted = true)).isReplaceable())
  }

  @Test
  fun rxItemsCannotBeReplacedAndNoReplacementsAllowsOnlyUnlistedItems() {
    assertFalse(ISOrderItem(isRxItem = true).canReplace)
    // no_replacements blocks replacement unless the item is unlisted, and a null policy allows it.
    assertFalse(ISOrderItem(replacementPolicy = "no_replacements").canReplace)
    assertTrue(ISOrderItem(replacementPolicy = "no_replacements", item = ISItem(isUnlisted = true)).canReplace)
    assertTrue(ISOrderItem(replacementPolicy = null).canReplace)
  }

  @Test
  fun restrictionFollowsTheFlagExceptForItemsToRefund() {
    // With x18PopupFeatureOff true, a default item is restricted and a found item with it false is
    // not. A TO_REFUND item is not restricted even with the flag true.
    assertTrue(ISOrderItem().isRestricted(x18PopupFeatureOff = true))
    assertFalse(ISOrderItem(status = OrderItemStatus.FOUND).isRestricted(x18PopupFeatureOff = false))
    assertFalse(ISOrderItem(status = OrderItemStatus.TO_REFUND).isRestricted(x18PopupFeatureOff = true))
  }
}

/*
 * Tests how a picking-screen response chooses its replacement timer variant. With the toggle on
 * and every delivery supporting the timer, the redesign flag picks V3 over V2. A single delivery
 * that is Rx, has limited customer engagement or has no picking options is enough to give
 * DISABLED. With the toggle off the result is DISABLED whatever the redesign flag says.
 */
package com.instacart.shopper.shopping.list

import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.Customer
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOrderDelivery
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.ReplacementTimerOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReplacementTimerVariantTest {

  /**
   * Each delivery built here has picking options; only the Rx and limited-engagement flags vary.
   */
  private fun delivery(rx: Boolean, limited: Boolean) = PickingOrderDelivery(
    customer = Customer(limited_customer_engagement = limited),
    picking_options = PickingOptions(is_rx_delivery = rx),
  )

  private fun response(deliveries: List<PickingOrderDelivery>, enabled: Boolean, v3: Boolean) =
    GetScreenDetailsResponse(
      replacement_timer_options = ReplacementTimerOptions(is_enabled = enabled, v3_redesign_enabled = v3),
      picking_order_deliveries = deliveries,
    )

  @Test
  fun theToggleAndTheRedesignFlagPickTheVariantWhenEveryDeliverySupportsTheTimer() {
    val deliveries = listOf(delivery(rx = false, limited = false), delivery(rx = false, limited = false))

    assertEquals(ReplacementTimerVariant.V2_ENABLED, response(deliveries, enabled = true, v3 = false).mapReplacementTimerVariant())
    assertEquals(ReplacementTimerVariant.V3_ENABLED, response(deliveries, enabled = true, v3 = true).mapReplacementTimerVariant())
    // The toggle being off outweighs the redesign flag.
    assertEquals(ReplacementTimerVariant.DISABLED, response(deliveries, enabled = false, v3 = true).mapReplacementTimerVariant())
  }

  @Test
  fun anRxOrLimitedEngagementDeliveryOrOneWithoutPickingOptionsRulesTheTimerOut() {
    val supported = delivery(rx = false, limited = false)

    assertEquals(
      ReplacementTimerVariant.DISABLED,
      response(listOf(supported, delivery(rx = true, limited = false)), enabled = true, v3 = true).mapReplacementTimerVariant()
    )
    assertEquals(
      ReplacementTimerVariant.DISABLED,
      response(listOf(supported, delivery(rx = false, limited = true)), enabled = true, v3 = false).mapReplacementTimerVariant()
    )
    assertEquals(
      ReplacementTimerVariant.DISABLED,
      response(listOf(supported, PickingOrderDelivery(customer = Customer())), enabled = true, v3 = false).mapReplacementTimerVariant()
    )
  }
}

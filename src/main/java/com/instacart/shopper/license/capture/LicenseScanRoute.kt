/*
 * A navigation route to license_capture/scan that carries the batch, delivery, screen and two
 * flags as query parameters. Ids and booleans are sent through toString, and the screen through
 * its key.
 */
package com.instacart.shopper.license.capture

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaState

data class LicenseScanRoute(
  val batchId: Long,
  val deliveryId: Long,
  val screen: OmegaState.Screen,
  val hasReturnsContactCX: Boolean,
  val hasReturns2dot1: Boolean,
) : Route(
  path = "license_capture",
  subPath = "scan",
  queryParams = listOf(
    "batch_id" to batchId.toString(),
    "order_delivery_id" to deliveryId.toString(),
    "screen_key" to screen.key,
    "has_returns_contact_cx" to hasReturnsContactCX.toString(),
    "has_returns_2dot1" to hasReturns2dot1.toString(),
  )
)

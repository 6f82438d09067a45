/*
 * Routes to the identification screen for one batch and delivery, adding the screen key and scan
 * result only when present.
 */
package com.instacart.shopper.delivery.identification

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.scan.IdentificationParsingData

data class IdentificationRoute(
  val batchId: Long,
  val deliveryId: Long,
  val screen: OmegaState.Screen?,
  val scanResult: IdentificationParsingData?
) : Route(
  path = "delivery",
  subPath = "identification/$batchId/$deliveryId",
  queryParams = listOfNotNull(screen?.let { "screen_key" to it.key }),
  extras = buildMap {
    scanResult?.let { put("identification_scan_result", it) }
  },
)

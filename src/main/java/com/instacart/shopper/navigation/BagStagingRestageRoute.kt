/*
 * Route to picking/bag_staging_restage; batch_id is always sent and screen_key only when set, e.g.
 * batchId 7 with no key gives just batch_id=7.
 */
package com.instacart.shopper.navigation

public data class BagStagingRestageRoute(
  val batchId: Long,
  val omegaScreenKey: String? = null
) : Route(
  path = "picking",
  subPath = "bag_staging_restage",
  queryParams = arrayOf(
    "batch_id" to batchId.toString(),
    omegaScreenKey?.let {
      "screen_key" to it
    }
  ).filterNotNull(),
)

/*
 * Route to the bag-scan intro screen. It sends the batch id as a string and the omega screen key
 * as query parameters.
 */
package com.instacart.shopper.picking.bagscan

import com.instacart.shopper.navigation.Route

data class BagScanIntro(
    val batchId: Long,
    val omegaScreenKey: String
) : Route(
    path = "batches",
    subPath = "bag_scan/bag_scan_intro",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "screen_key" to omegaScreenKey
    )
)

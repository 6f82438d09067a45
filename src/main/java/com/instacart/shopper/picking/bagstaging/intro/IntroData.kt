/*
 * Bundles the loaded batch with the screen's delivery selection, finished deliveries and
 * instruction-expansion flag.
 */
package com.instacart.shopper.picking.bagstaging.intro

import com.instacart.shopper.data.batch.ISBatch

data class IntroData(
    val batch: ISBatch,
    val isInstructionsExpanded: Boolean,
    var selectedDeliveryId: Long,
    val finishedDeliveryIds: MutableSet<Long>,
    val bagStagingDeliveries: List<BagStagingDelivery>
)

package com.instacart.shopper.picking.bagscan.bag_scan_intro

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery

/**
 * What the intro shows once the batch has loaded: the delivery to scan next and which deliveries
 * are finished, not actioned or handed over as last-mile bags.
 */
data class BagScanIntroData(
    val batch: ISBatch,
    val selectedDeliveryId: Long?,
    val finishedDeliveryIds: Set<Long>,
    val notActionedDeliveryIds: Set<Long>,
    val lastMileDeliveriesActioned: Set<Long>,
    val allBagScanDeliveries: List<ISOrderDelivery>,
    val isRunnerToDriver: Boolean,
    val isScanBagsForRunning: Boolean,
    val startCta: TextSpec,
)

package com.instacart.shopper.receipt_check

import com.instacart.shopper.data.batch.ISBatch

/**
 * Returns the applicable steps that still lack data in both the batch delivery and this state, in
 * photo, scan, bag-count order. Returns an empty list when the batch has no matching delivery.
 */
fun ReceiptCheckOrderDelivery.pendingSteps(workUnit: ISBatch): ArrayList<ReceiptCheckStep> {
    val output = ArrayList<ReceiptCheckStep>()

    // match delivery in batch vs delivery in state
    val batchDelivery = workUnit.orderDeliveries.find { it.id == orderDeliveryId } ?: return ArrayList()

    // photos
    if (applicableSteps.contains(ReceiptCheckStep.PHOTOS)) {
        // pending only if neither the batch delivery nor the state has any photos
        if (batchDelivery.posReceipts.isEmpty() && posReceipts.isEmpty()) {
            output.add(ReceiptCheckStep.PHOTOS)
        }
    }

    // scan
    if (applicableSteps.contains(ReceiptCheckStep.SCAN)) {
        // The scan step counts as done when either side holds a receipt id.
        if (batchDelivery.receiptId == null && receiptId == null) {
            output.add(ReceiptCheckStep.SCAN)
        }
    }

    // bag count
    if (applicableSteps.contains(ReceiptCheckStep.BAG_COUNT)) {
        if (batchDelivery.numOfBags == null && bagCount == null) {
            output.add(ReceiptCheckStep.BAG_COUNT)
        }
    }

    return output
}

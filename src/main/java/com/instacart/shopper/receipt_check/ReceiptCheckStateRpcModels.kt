/*
 * Turns the receipt-check screen response into ReceiptCheckOrderDelivery values and formats
 * customer names for display. toRpcOrderDeliveries walks the response's deliveries in order. It
 * copies ids, names, bag count and receipt id, rebuilds the photo receipts and maps wire step
 * types to ReceiptCheckStep, so that pendingSteps can later compare this state with the batch.
 */
package com.instacart.shopper.receipt_check

import instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.ReceiptCheckStep as ReceiptCheckStepType

/**
 * First Last => First L.
 */
fun ReceiptCheckOrderDelivery.customerNameWithLastInitialAndPeriod(): String {
    // A blank last name yields just the first name. Otherwise only its first character is kept, so
    // "Ada" and "Lovelace" become "Ada L.".
    return if (customerLastName.isBlank()) {
        customerFirstName
    } else {
        "$customerFirstName ${customerLastName.substring(0, 1)}."
    }
}

fun GetScreenDetailsResponse?.toRpcOrderDeliveries(): List<ReceiptCheckOrderDelivery> {
    // A null response gives an empty list rather than failing.
    this ?: return emptyList()
    val deliveries = ArrayList<ReceiptCheckOrderDelivery>()

    order_deliveries.map { rpcDelivery ->
        val warehouseLocationId = this.warehouse_location_id
        // Every delivery is flagged multi-batch when the response holds more than one, so two
        // deliveries give true for both.
        val isMultiOrder = this.order_deliveries.size > 1
        val orderDeliveryId = rpcDelivery.order_delivery_id
        val batchRank = rpcDelivery.batch_rank.toInt()
        val customerFirstName = rpcDelivery.customer_first_name
        val customerLastName = rpcDelivery.customer_last_name
        // A missing bag count stays null, which pendingSteps reads as the bag count still being
        // needed unless the batch has one.
        val numOfBags = rpcDelivery.num_of_bags?.toInt()
        val receiptId = rpcDelivery.receipt_id

        val posReceiptsWire = rpcDelivery.pos_receipts
        val posReceipts = arrayListOf<Receipt>().also { list ->
            posReceiptsWire.forEach {
                list.add(Receipt(
                    id = it.id,
                    imageUrl = it.image_url
                ))
            }
        }

        val applicableReceiptCheckStepsWire = rpcDelivery.receipt_check_steps
        val applicableReceiptCheckSteps = arrayListOf<ReceiptCheckStep>().also { list ->
            applicableReceiptCheckStepsWire.forEach {
                val step = when(it) {
                    ReceiptCheckStepType.RECEIPT_CHECK_STEP_RECEIPT_PHOTO -> ReceiptCheckStep.PHOTOS
                    ReceiptCheckStepType.RECEIPT_CHECK_STEP_RECEIPT_BARCODE -> ReceiptCheckStep.SCAN
                    ReceiptCheckStepType.RECEIPT_CHECK_STEP_BAG_COUNT -> ReceiptCheckStep.BAG_COUNT
                    // Unknown steps map to null and are dropped below, so applicableSteps holds
                    // only steps the app knows.
                    ReceiptCheckStepType.RECEIPT_CHECK_STEP_UNKNOWN -> null
                }

                step?.run { list.add(this) }
            }
        }

        deliveries.add(ReceiptCheckOrderDelivery(
            orderDeliveryId = orderDeliveryId,
            warehouseLocationId = warehouseLocationId,
            batchRank = batchRank,
            isMultiBatch = isMultiOrder,
            customerFirstName = customerFirstName,
            customerLastName = customerLastName,
            bagCount = numOfBags,
            receiptId = receiptId,
            posReceipts = posReceipts,
            applicableSteps = applicableReceiptCheckSteps
        ))
    }

    // The list keeps the response's delivery order.
    return deliveries
}

/*
 * Holds one delivery's receipt-check state: customer name, bag count, receipt id, photos, and the
 * check steps that apply to it.
 */
package com.instacart.shopper.receipt_check

data class ReceiptCheckOrderDelivery(
    val orderDeliveryId: Long,
    val warehouseLocationId: Long,
    val batchRank: Int,
    val isMultiBatch: Boolean,
    val customerFirstName: String,
    val customerLastName: String,
    val bagCount: Int?,
    val receiptId: String?,
    val posReceipts: ArrayList<Receipt>,
    val applicableSteps: ArrayList<ReceiptCheckStep>
)

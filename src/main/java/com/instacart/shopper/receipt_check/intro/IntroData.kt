/*
 * Works out, from a batch and its receipt-check deliveries, which deliveries still have pending
 * steps and which one to select first. The derived values are computed once when the object is
 * built, while equality, hash and text use only the two constructor values.
 */
package com.instacart.shopper.receipt_check.intro

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.receipt_check.ReceiptCheckOrderDelivery
import com.instacart.shopper.receipt_check.pendingSteps

class IntroData(
    val batch: ISBatch,
    val receiptCheckOrderDeliveries: List<ReceiptCheckOrderDelivery>
) {
    /**
     * Also true when the list is empty, since all on an empty list returns true.
     */
    val allStepCompletedOrEmptyConfiguration = receiptCheckOrderDeliveries.all {
        it.pendingSteps(batch).isEmpty()
    }
    val hasNoStepsConfigured = receiptCheckOrderDeliveries.filter {
        it.applicableSteps.isEmpty()
    }.map { it.orderDeliveryId }.toSet()
    /**
     * Takes the pending delivery with the lowest batchRank, or 0 when no delivery has pending
     * steps.
     */
    val selectedDeliveryId = receiptCheckOrderDeliveries
        .filter {
            it.pendingSteps(batch).isNotEmpty()
        }
        .minByOrNull { it.batchRank }
        ?.orderDeliveryId ?: 0L
    val finishedOrEmptyConfigurationDeliveryIds = receiptCheckOrderDeliveries
        .filter {
            it.pendingSteps(batch).isEmpty()
        }
        .map { it.orderDeliveryId }
        .toSet()

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is IntroData -> {
                batch == other.batch &&
                    receiptCheckOrderDeliveries == other.receiptCheckOrderDeliveries
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return 31 * batch.hashCode() + receiptCheckOrderDeliveries.hashCode()
    }

    override fun toString(): String {
        return "IntroData(batch=$batch, receiptCheckOrderDeliveries=$receiptCheckOrderDeliveries)"
    }
}

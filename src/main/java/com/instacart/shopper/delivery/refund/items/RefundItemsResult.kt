/*
 * Results the refund-items flow reports: loading and error states, loaded batch and delivery data,
 * and the outcomes of user interactions.
 */
package com.instacart.shopper.delivery.refund.items

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.mvi.MviResult

sealed class RefundItemsResult : MviResult() {
    class Loading: RefundItemsResult()
    class Error: RefundItemsResult()
    // data
    data class ScreenLoad(val batch: ISBatch, val delivery: ISOrderDelivery): RefundItemsResult()
    // interactions
    class InstructionsConfirmed: RefundItemsResult()
    /**
     * Unlike the other interaction results, this one carries the instruction text rows to display.
     */
    data class ItemsRefunded(val instructionRows: List<TextSpec>): RefundItemsResult()

    class UpdateCertifiedState : RefundItemsResult()
}

/*
 * Bundles the batch, delivery, current refund step, item specs and instruction text rows into one
 * immutable value held by the screen state.
 */
package com.instacart.shopper.delivery.refund.items

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec

data class RefundItemsData(
    val batch: ISBatch,
    val delivery: ISOrderDelivery,
    val step: RefundStep,
    val fulfillmentItemSpec: List<FulfillmentItemSpec>,
    val instructionRows: List<TextSpec>,
)

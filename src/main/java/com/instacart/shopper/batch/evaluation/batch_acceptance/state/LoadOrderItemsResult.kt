/*
 * Wraps an OrderItemsConfig so order item state can be delivered as a ViewResult.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import com.instacart.shopper.batch.acceptance.sheet.OrderItemsConfig

data class LoadOrderItemsResult(
    val orderItemsState: OrderItemsConfig
) : ViewResult()

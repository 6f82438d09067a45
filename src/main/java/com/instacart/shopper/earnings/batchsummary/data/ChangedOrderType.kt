/*
 * Lists how an order changed, with NoChange for an order left unchanged.
 */
package com.instacart.shopper.earnings.batchsummary.data

enum class ChangedOrderType {
    Refunded, Replaced, WeightAdjusted, Added, NoChange
}

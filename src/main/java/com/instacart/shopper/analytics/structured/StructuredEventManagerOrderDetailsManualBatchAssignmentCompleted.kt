/*
 * Event value of an order delivery ID, a shopper ID and a success flag, compared field by field.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventManagerOrderDetailsManualBatchAssignmentCompleted(
    val orderDeliveryId: Long,
    val shopperId: Long,
    val deviceAssignmentSucceeded: Boolean
) : StructuredEvent

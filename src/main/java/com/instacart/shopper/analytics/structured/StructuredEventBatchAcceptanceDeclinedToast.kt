/*
 * Immutable StructuredEvent pairing a batch id with a StructuredBatchDeclinedToastType value.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventBatchAcceptanceDeclinedToast(
    val batchId: Long,
    val batchDeclinedToastType: StructuredBatchDeclinedToastType,
) : StructuredEvent

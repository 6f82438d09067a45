/*
 * StructuredEvent holding just a non-null batch ID; equal IDs compare equal.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventReturnsDeclineBatchDeclined(
    val batchId: Long,
) : StructuredEvent

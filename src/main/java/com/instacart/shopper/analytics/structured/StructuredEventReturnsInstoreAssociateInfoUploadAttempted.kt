/*
 * StructuredEvent recording a single batch ID; copy and equality use only it.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventReturnsInstoreAssociateInfoUploadAttempted(
    val batchId: Long,
) : StructuredEvent

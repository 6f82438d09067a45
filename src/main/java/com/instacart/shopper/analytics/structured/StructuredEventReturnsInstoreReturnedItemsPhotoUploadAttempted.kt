/*
 * StructuredEvent whose single field is the batch ID, compared by value.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventReturnsInstoreReturnedItemsPhotoUploadAttempted(
    val batchId: Long,
) : StructuredEvent

/*
 * StructuredEvent with one non-null batch ID as its whole payload.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventReturnsInstoreReceiptPhotosUploadAttempted(
    val batchId: Long,
) : StructuredEvent

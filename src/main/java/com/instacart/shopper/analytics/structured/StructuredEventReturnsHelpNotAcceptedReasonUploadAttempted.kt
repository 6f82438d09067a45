/*
 * StructuredEvent carrying one required batch ID and no other data.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventReturnsHelpNotAcceptedReasonUploadAttempted(
  val batchId: Long,
) : StructuredEvent

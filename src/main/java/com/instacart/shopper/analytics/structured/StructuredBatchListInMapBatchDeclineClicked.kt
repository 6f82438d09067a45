package com.instacart.shopper.analytics.structured

/**
 * Keeps analytics definition for user clicking the decline button for a batch.
 */
data class StructuredBatchListInMapBatchDeclineClicked(
  /**
   * Batch ID
   */
  val batchId: Long,
  /**
   * Indicates whether or not this batch is even eligible to be declined
   */
  val cancellableState: StructuredBatchCancellableState,
) : StructuredEvent

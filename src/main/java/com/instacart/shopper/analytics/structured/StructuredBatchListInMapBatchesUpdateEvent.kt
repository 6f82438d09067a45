package com.instacart.shopper.analytics.structured

/**
 * Holds analytics data for an update of the batches listed in the map
 */
data class StructuredBatchListInMapBatchesUpdateEvent(
  val virtualBatchUuids: List<String>,
  val plannedBatchIds: List<String>,
) : StructuredEvent

/*
 * One snapshot of offered batches: the batch list, offer sections, an auto-evaluate flag and two
 * analytics payloads for tracking.
 */
package com.instacart.shopper.virtual.batches

import com.instacart.shopper.analytics.structured.StructuredBatchListInMapBatchesUpdateEvent

interface ShopperBatchPlan {
    val batches: List<VirtualBatch>
    val autoEvaluate: Boolean
    val sections: List<WorkOfferSection>
    val analyticsData: StructuredBatchListInMapBatchesUpdateEvent
    val propertyMapForTracking: Map<String, Any?>
}

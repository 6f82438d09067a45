/*
 * Turns a list of work offer sections into the summary values a batch list needs. The whole value
 * is the sections plus passed-through tracking and analytics data. Every other property is
 * computed once at construction from sections, in declaration order, so the eligible ids exist
 * before their count is taken. Two offer views are derived: all sections flattened, and one that
 * leaves out hidden sections. These feed the empty-state flag and the visible count.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.repo

import com.instacart.shopper.analytics.structured.StructuredBatchListInMapBatchesUpdateEvent
import com.instacart.shopper.virtual.batches.VirtualBatch
import com.instacart.shopper.virtual.batches.WorkOfferSection

import java.time.Duration

data class BatchesData(
    val autoEvaluate: Boolean = false,
    val batchesTrackingProperties: Map<String, Any> = mapOf(),
    val batchesAnalytics: StructuredBatchListInMapBatchesUpdateEvent = StructuredBatchListInMapBatchesUpdateEvent(
        emptyList(),
        emptyList(),
    ),
    val sections: List<WorkOfferSection> = emptyList(),
) {
    /**
     * Concatenates the offers of all sections in section order, keeping any batch that appears in
     * more than one section.
     */
    val virtualBatches: List<VirtualBatch> = sections.flatMap(
        WorkOfferSection::offers
    )

    // Empty-state recommendations show only when no offers exist outside the sections that may coexist with them
    val showEmptyStateRecommendations: Boolean = sections
        .filterNot { SectionsThatCanCoexistWithEmptyStateRecs.contains(it.type) }
        .flatMap(WorkOfferSection::offers)
        .isEmpty()

    companion object {
        @JvmField
        val SectionsThatCanCoexistWithEmptyStateRecs = setOf("hidden")
    }

    /**
     * The sequence is lazy and re-iterable over virtualBatches, so each terminal operation filters
     * again. A null isGuaranteeEligible counts as not eligible.
     */
    val guaranteeEligibleBatchIds: Sequence<Long> = virtualBatches
        .asSequence()
        .filter { it.isGuaranteeEligible ?: false }
        .map(VirtualBatch::batchId)

    /**
     * Iterates the sequence once here. For example, flags true, null and false give 1.
     */
    val totalGuaranteeEligibleCount: Int = guaranteeEligibleBatchIds.count()

    // Taken from the first section whose guarantee configuration sets a seen duration
    val guaranteeBatchSeenDuration: Duration? = sections
        .firstNotNullOfOrNull { section ->
            section.guarantee?.configuration?.batchSeenDurationSeconds
        }?.let { Duration.ofSeconds(it.toLong()) }

    /**
     * Skips hidden sections. For example, a hidden section with 2 offers and a returns section
     * with 3 gives 3.
     */
    val nonHiddenCount: Int = sections
        .filterNot { it.type == "hidden" }
        .flatMap(WorkOfferSection::offers)
        .size

    /**
     * True only when a "returns" section holds at least one offer; an empty returns section gives
     * false.
     */
    val hasNonEmptyReturnsSection: Boolean = sections
        .any { it.type == "returns" && it.offers.isNotEmpty() }
}

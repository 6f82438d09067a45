/*
 * Builds the batch plan shown to the shopper by dropping offers that touch an accepted delivery,
 * are pending hide, are locked by other shoppers or were declined. The secondary constructor turns
 * a VirtualBatchesState and a set of hidden batches into the primary constructor's inputs. The
 * init block then derives, once, the filtered batches, the sections with filtered offers, and two
 * tracking payloads that pair the filtered uuids with the unfiltered planned uuids.
 */
package com.instacart.shopper.virtual.batches.repo

import com.instacart.shopper.analytics.structured.StructuredBatchListInMapBatchesUpdateEvent
import com.instacart.shopper.virtual.batches.HiddenVirtualBatch
import com.instacart.shopper.virtual.batches.ShopperBatchPlan
import com.instacart.shopper.virtual.batches.VirtualBatch
import com.instacart.shopper.virtual.batches.VirtualBatchesState
import com.instacart.shopper.virtual.batches.WorkOfferSection

internal data class FilteredShopperBatchPlan (
    override val autoEvaluate: Boolean,
    val unfilteredBatches: List<VirtualBatch>,
    val unfilteredSections: List<WorkOfferSection>,
    val acceptedDeliveryIds: Set<Long>,
    val pendingHiddenVirtualBatchUuids : Set<String>,
    val batchIdsLockedByOtherShoppers: Set<Long>,
    val declinedBatchIds: Set<Long>
) : ShopperBatchPlan {

    /**
     * Assigned only in init; the primary constructor's properties are already set when init runs,
     * so filterBatches can read the exclusion sets.
     */
    override val batches: List<VirtualBatch>
    override val sections: List<WorkOfferSection>
    override val propertyMapForTracking: Map<String, Any?>
    override val analyticsData: StructuredBatchListInMapBatchesUpdateEvent

    /**
     * Hidden batches are reduced to their uuids, so hiding is matched by uuid alone.
     */
    constructor(
        state: VirtualBatchesState,
        acceptedDeliveryIds: Set<Long>,
        pendingHiddenVirtualBatches: Set<HiddenVirtualBatch>,
        batchIdsLockedByOtherShoppers: Set<Long>,
        declinedBatchIds: Set<Long>
    ) : this(
        state.autoEvaluate,
        state.virtualBatches,
        state.sections,
        acceptedDeliveryIds,
        pendingHiddenVirtualBatches.map { it.uuid }.toSet(),
        batchIdsLockedByOtherShoppers,
        declinedBatchIds
    )

    init {
        // Example: a batch with delivery ids [5, 6] and accepted ids {6} intersects on 6 and is
        // dropped; a batch with [7] stays unless it is hidden, locked or declined.
        this.batches = filterBatches(unfilteredBatches)
        // Sections are rebuilt field for field with only their offers filtered; a section that
        // loses all its offers is kept with an empty list.
        this.sections = unfilteredSections.map { section ->
            WorkOfferSection(
                title = section.title,
                subheader = section.subheader,
                guarantee = section.guarantee,
                alwaysDisplay = section.alwaysDisplay,
                alwaysDisplayIfBannerPresent = section.alwaysDisplayIfBannerPresent,
                offers = filterBatches(section.offers),
                type = section.type,
                description = section.description,
                collapsibleConfig = section.collapsibleConfig,
                leadingIcon = section.leadingIcon,
                trailingIcon = section.trailingIcon
            )
        }

        // Accepted delivery ids are sorted so the logged list does not depend on set iteration
        // order.
        this.propertyMapForTracking = mapOf(
            "virtual_batch_list" to batches.map { virtualBatch -> virtualBatch.uuid },
            "planned_batches" to unfilteredBatches.map { virtualBatch -> virtualBatch.uuid },
            "deliveries_blacklist" to acceptedDeliveryIds.sorted(),
            "can_reserve" to false
        )
        this.analyticsData = StructuredBatchListInMapBatchesUpdateEvent(
            virtualBatchUuids = batches.map { it.uuid },
            plannedBatchIds = unfilteredBatches.map { it.uuid },
        )
    }

    // Keeps only batches that share no delivery with accepted ones, are not pending hide,
    // and are neither locked by other shoppers nor declined.
    private fun filterBatches(batches: List<VirtualBatch>): List<VirtualBatch> =
        batches.filter { batch ->
            batch.common.orderDeliveryIds.toSet().intersect(acceptedDeliveryIds).isEmpty() &&
                    batch.uuid !in pendingHiddenVirtualBatchUuids &&
                    batch.batchId !in batchIdsLockedByOtherShoppers &&
                    batch.batchId !in declinedBatchIds
        }
}

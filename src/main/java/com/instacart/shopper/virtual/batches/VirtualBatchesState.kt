/*
 * Bundles the auto-evaluate flag with offer sections and flattens their offers into one list.
 */
package com.instacart.shopper.virtual.batches

data class VirtualBatchesState(
    val autoEvaluate: Boolean,
    val sections: List<WorkOfferSection>
) {
    /**
     * Must stay above init, which fills it in section order. It sits outside the primary
     * constructor, so equals and hashCode ignore it.
     */
    val virtualBatches: ArrayList<VirtualBatch> = arrayListOf()

    constructor(): this(false, listOf())

    init {
        sections.forEach { section ->
            virtualBatches.addAll(section.offers)
        }
    }
}

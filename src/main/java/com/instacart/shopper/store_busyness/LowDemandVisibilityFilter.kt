package com.instacart.shopper.store_busyness

import com.instacart.shopper.store_busyness.data.StoreData

/**
 * Determines the visibility of a low demand store on the store busyness map
 */
internal class LowDemandVisibilityFilter(
    private val visible: Boolean
) : (StoreClusterItem) -> Boolean {

    /**
     * True only for LOW or UNKNOWN demand items whose isVisible differs from the target, meaning
     * the items that would change. Everything else yields false.
     */
    override fun invoke(item: StoreClusterItem): Boolean {
        val demandsToHide = setOf(StoreData.Demand.LOW, StoreData.Demand.UNKNOWN)
        val demandType = item.store.demandData.type
        return if (demandsToHide.contains(demandType)) {
            item.isVisible != visible
        } else {
            false
        }
    }
}

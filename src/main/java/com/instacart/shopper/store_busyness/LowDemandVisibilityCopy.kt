package com.instacart.shopper.store_busyness

/**
 * Sets the visibility of a low demand store on the store busyness map
 */
internal class LowDemandVisibilityCopy(
    private val visible: Boolean
) : (StoreClusterItem) -> StoreClusterItem {

    /**
     * Returns a copy with isVisible set to the target instead of changing item.
     */
    override fun invoke(item: StoreClusterItem): StoreClusterItem {
        return item.copy(isVisible = visible)
    }
}

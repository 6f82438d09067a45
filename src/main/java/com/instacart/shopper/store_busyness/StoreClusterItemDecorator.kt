package com.instacart.shopper.store_busyness

/**
 * Hide visual demand related stuff from the given cluster items if necessary.
 */
class StoreClusterItemDecorator(
    val demandVisibilityToggle: DemandVisibilityToggle,
) {

    fun decorate(items: Collection<StoreClusterItem>): Collection<StoreClusterItem> {
        // Hidden demand clears only halo; orbit stays, and modified copies replace the originals.
        return if (demandVisibilityToggle.shouldShowDemand) {
            items
        } else {
            items.map { it.copy(
                halo = null,
            ) }
        }
    }
}

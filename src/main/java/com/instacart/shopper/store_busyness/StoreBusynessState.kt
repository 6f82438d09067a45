package com.instacart.shopper.store_busyness

/**
 * Defaults give a hidden view with no stores or orbits and both busyness toggles on.
 */
data class StoreBusynessState(
    val storesToUpdate: List<StoreClusterItem> = emptyList(),
    val orbitsState: OrbitsState? = null,
    val visible: Boolean = false,
    val isStoreBusynessLevelVisible: Boolean = true,
    val areLowStoreBusynessStoresVisible: Boolean = true
) {
    /**
     * A modal the host is asked to show over the map.
     */
    class ModalState
}

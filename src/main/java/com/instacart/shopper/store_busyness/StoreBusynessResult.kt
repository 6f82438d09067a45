/*
 * Lists the outcomes a store-busyness flow can produce, each carrying only the data its case
 * needs. These are store lists for refresh, load and nearby updates, and a warehouse location id
 * paired with its info or location. Others carry locations to show, the two visibility flags, a
 * view effect, or a close flag for saving map state. The objects carry no data at all.
 */
package com.instacart.shopper.store_busyness

import com.instacart.shopper.location.Location
import com.instacart.shopper.store_busyness.data.StoreData
import com.instacart.shopper.store_busyness.data.StoreInfo

sealed class StoreBusynessResult {
    object ShowResult : StoreBusynessResult()

    /**
     * Full warehouse list alongside the nearby subset; only the first list is an ArrayList.
     */
    data class RefreshStoreBusynessResult(
        val warehouses: ArrayList<StoreData>,
        val nearbyStores: List<StoreData>
    ) : StoreBusynessResult()

    data class LoadNewStoresResult(
        val newStores: ArrayList<StoreData>,
        val nearbyStores: List<StoreData>
    ) : StoreBusynessResult()

    data class UpdateNearbyStoresResult(
        val nearbyStores: List<StoreData>
    ) : StoreBusynessResult()

    object CloseInfoWindowResult : StoreBusynessResult()

    /**
     * The id ties the loaded info to the store it was requested for.
     */
    data class LoadStoreInfoResult(
        val warehouseLocationId: Long,
        val storeInfo: StoreInfo
    ) : StoreBusynessResult()

    data class ShowStoresResult(
        val warehouseLocations: List<Location>
    ) : StoreBusynessResult()

    data class ShowStoreResult(
        val warehouseLocationId: Long,
        val warehouseLocation: Location
    ) : StoreBusynessResult()

    data class CloseResult(val saveMapState: Boolean) : StoreBusynessResult()

    object NoopResult : StoreBusynessResult()

    data class ViewEffectResult(
        val effect: StoreBusynessEffect
    ) : StoreBusynessResult()

    /**
     * This flag and the one in UpdateLowBusynessStoresVisibilityResult share names with fields of
     * StoreBusynessMapViewState.
     */
    data class UpdateStoreBusynessVisibilityResult(
        val isStoreBusynessLevelVisible: Boolean
    ) : StoreBusynessResult()

    data class UpdateLowBusynessStoresVisibilityResult(
        val areLowStoreBusynessStoresVisible: Boolean
    ) : StoreBusynessResult()

    object StopLoadingNewStoresResult : StoreBusynessResult()

    object OnStoresAddedToRenderingTaskSuccessfullyResult : StoreBusynessResult()
}

/*
 * The effects that store busyness logic can emit for the map screen: refresh the map, load store
 * info, show one or many stores, close the info window or the screen, and react to the map going
 * idle.
 */
package com.instacart.shopper.store_busyness

import com.instacart.shopper.location.Location
import com.instacart.shopper.maps.utilities.models.LatLngBounds
import com.instacart.shopper.store_busyness.data.StoreInfo

sealed class StoreBusynessEffect {
    /**
     * Only a real-time message trigger can start this map update.
     */
    data class UpdateMapEffect(val trigger: StoreBusynessEvent.UpdateMapEvent.EventTrigger.RealTimeMessage) :
        StoreBusynessEffect()

    data class LoadStoreInfoEffect(val warehouseLocationId: Long, val storeInfo: StoreInfo) :
        StoreBusynessEffect()

    data class ShowStoreEffect(val warehouseLocationId: Long, val warehouseLocation: Location) :
        StoreBusynessEffect()

    data class ShowStoresEffect(val warehouseLocations: List<Location>) : StoreBusynessEffect()

    object CloseInfoWindowEffect : StoreBusynessEffect()

    /**
     * saveMapState tells the handler whether to keep the map state when closing.
     */
    data class CloseEffect(val saveMapState: Boolean) : StoreBusynessEffect()

    data object ShowEffect : StoreBusynessEffect()

    /**
     * Gives the visible map bounds when the map goes idle, plus whether travel mode is on.
     */
    data class MapIdleEffect(
        val visibleBounds: LatLngBounds,
        val inTravelMode: Boolean
    ) : StoreBusynessEffect()
}

/*
 * Defines the closed set of store busyness events, so a `when` over `StoreBusynessEvent` can be
 * exhaustive. Singleton objects signal actions with no payload. Data classes carry warehouse ids,
 * locations, store data or map refresh parameters.
 */
package com.instacart.shopper.store_busyness

import com.instacart.shopper.location.Location
import com.instacart.shopper.maps.utilities.models.LatLngBounds
import com.instacart.shopper.store_busyness.data.StoreData

sealed class StoreBusynessEvent {
    object ShowEvent : StoreBusynessEvent()
    object CloseEvent : StoreBusynessEvent()
    object CloseInfoWindowEvent : StoreBusynessEvent()
    object StopLoadingNewStoresEvent : StoreBusynessEvent()
    object OnStoresAddedToRenderingTaskSuccessfullyEvent : StoreBusynessEvent()

    data class UpdateStoreBusynessVisibilityEvent(val isStoreBusynessLevelVisible: Boolean) : StoreBusynessEvent()

    data class ShowStoreEvent(val warehouseLocationId: Long, val warehouseLocation: Location) :
        StoreBusynessEvent()

    data class ShowStoresEvent(val warehouseLocations: List<Location>) : StoreBusynessEvent()

    data class RefreshStoreBusynessFromExternalSourceEvent(val warehouses: ArrayList<StoreData>) :
        StoreBusynessEvent()

    /**
     * Star-projected list: its elements can only be read as `Any?`, so the reader must check their
     * type.
     */
    data class ReportShopperPositionEvent(val position: ArrayList<*>) : StoreBusynessEvent()

    /**
     * Both timings are in milliseconds. The period is nullable, so a consumer must handle an event
     * that has an initial delay but no period.
     */
    data class UpdateMapEvent(
        val refreshInitialDelayInMilli: Long,
        val refreshPeriodInMilli: Long?,
        val mapBounds: LatLngBounds,
        val warehouseLocationIdsToExclude: Collection<Long>,
        val trigger: EventTrigger,
    ) : StoreBusynessEvent() {
        sealed class EventTrigger {
            data object MapInitialized : EventTrigger()
            data object PaddingChange : EventTrigger()
            /**
             * This is the only trigger that carries data: the travel-mode flag reported when the
             * camera went idle.
             */
            data class CameraIdle(val inTravelMode: Boolean) : EventTrigger()
            data object RealTimeMessage : EventTrigger()
            data object ShowStores : EventTrigger()
        }
    }

    data class LoadStoreInfoEvent(val warehouseLocationId: Long) : StoreBusynessEvent()
}

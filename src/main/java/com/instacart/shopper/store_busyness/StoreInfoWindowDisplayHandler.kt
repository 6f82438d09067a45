package com.instacart.shopper.store_busyness

import com.instacart.shopper.log.Codeowner_librariesstore_busyness
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * On map loaded callback trigger to ensure one info window is shown at a time
 */
internal class StoreInfoWindowDisplayHandler(
    private val manager: StoresClusterManager,
    private val warehouseLocationId: Long
) : StoresClusterManager.MarkerInfoWindowDisplay {

    /**
     * Closes any open window first so only one is shown. Nothing is shown if the id is no longer
     * cached or its marker isn't rendered, for example while it is clustered.
     */
    override fun onMapLoaded() {
        manager.closeInfoWindow()

        val clusterItems = manager.storeClustersCache

        /**
         * This could happen because we only keep a fixed amount of store clusters in memory.
         **/
        if (clusterItems.containsKey(warehouseLocationId).not()) {
            val team = Codeowner_librariesstore_busyness.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e("Error while showing store info window: No cluster item found for $warehouseLocationId")
            return
        }

        val clusterItem = clusterItems.getValue(warehouseLocationId)
        val renderer = manager.renderer as StoreClusterRenderer
        val clusterMarker = renderer.getMarker(clusterItem)

        if (clusterMarker != null) {
            clusterMarker.showInfoWindow()
            manager.storeBusynessMapEventsRelay.accept(StoreBusynessMapEvent.LoadMarkerInfo(warehouseLocationId = clusterItem.store.warehouseLocationId))
        }
    }
}

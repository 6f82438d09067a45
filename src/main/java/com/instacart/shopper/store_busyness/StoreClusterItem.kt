/*
 * Represents one store marker for map clustering, carrying its demand halo and orbit state along
 * with the store data. The position is fixed from the store's coordinates when the item is built.
 * The z-index stacks markers by demand rank, with lower ranks drawn higher, and priority orders
 * stores within a rank.
 */
package com.instacart.shopper.store_busyness

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.instacart.shopper.log.Codeowner_librariesstore_busyness
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.store_busyness.data.StoreData
import com.instacart.shopper.store_busyness.data.StoreInfo

data class StoreClusterItem(
    val store: StoreData,
    val timeMarker: TimeMarker,
    val created: Long,
    val logoLoaded: Boolean,
    val halo: HaloState?,
    val orbit: OrbitState?,
    var isVisible: Boolean,
) : ClusterItem {

    /**
     * Built once, so getPosition returns the same LatLng on every call.
     */
    private val _position = LatLng(store.latitude, store.longitude)
    var storeInfo: StoreInfo? = null

    /**
     * LOW and UNKNOWN demand, the stores that the low-demand visibility setting hides.
     */
    val isLowDemand: Boolean
        get() = store.demandData.type == StoreData.Demand.LOW || store.demandData.type == StoreData.Demand.UNKNOWN


    override fun getTitle(): String? {
        return store.name
    }

    override fun getSnippet(): String? {
        return null
    }

    override fun getPosition(): LatLng {
        return _position
    }

    /**
     * Calculates a z-index based on a given Demand
     */
    override fun getZIndex(): Float {
        // With 4 Demand values, for example, the step is 0.25 and rank 1 gives Integer.MAX_VALUE *
        // 0.75.
        val demandStepSize = 1.0 / StoreData.Demand.values().size
        val rank = if (store.demandData.rank < StoreData.Demand.values().size) {
            store.demandData.rank
        } else {
            val team: Team? = Codeowner_librariesstore_busyness.CODEOWNER
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.w("The rank of the demand should not be higher than the number of demand values")
            // An out-of-range rank is clamped to the value count, giving a base z-index of 0.
            StoreData.Demand.values().size
        }

        val zIndex = (Integer.MAX_VALUE * ((StoreData.Demand.values().size - rank) * demandStepSize))

        // Rank 0 yields Integer.MAX_VALUE as the base; priorityValue is then subtracted, so a
        // higher priority sits lower within the same rank.
        return zIndex.toInt().minus(store.priorityValue).toFloat()
    }
}

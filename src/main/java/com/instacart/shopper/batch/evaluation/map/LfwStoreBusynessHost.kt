/*
 * Connects the store busyness feature to the evaluation map. Of all the host callbacks, only the
 * info window close does anything: it calls the `LfwMap` callback, and every other action is an
 * empty no-op here.
 */
package com.instacart.shopper.batch.evaluation.map

import com.instacart.shopper.store_busyness.Banner
import com.instacart.shopper.store_busyness.DisqualifiedData
import com.instacart.shopper.store_busyness.StoreBusynessHost
import com.instacart.shopper.store_busyness.StoreBusynessState

// Only the info window callback is forwarded to the map; the other host actions do nothing here.
class LfwMapStoreBusynessHost(val lfwMap: LfwMap) : StoreBusynessHost {

    override fun filterStores(banners: List<Banner>) {
    }

    override fun updateGoToLocation(locationId: String, storeGlobalId: String, lat: Double, lng: Double, storeName: String?) {
    }

    override fun showDirections(storeId: String, lat: Double, lng: Double, storeName: String) {
    }

    override fun showModal(modalState: StoreBusynessState.ModalState) {
    }

    override fun showDisqualifiedDialog(disqualifiedData: DisqualifiedData) {
    }

    /**
     * The call reads `lfwMap.onStoreBusynessInfoWindowClosed` when it runs, so whichever callback
     * is assigned at that moment is the one that fires.
     */
    override fun onStoreBusynessInfoWindowClosed() {
        lfwMap.onStoreBusynessInfoWindowClosed.invoke()
    }

    override fun onMapLoaded() {
    }
}

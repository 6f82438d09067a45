package com.instacart.shopper.store_busyness

/**
 * What the store busyness layer asks of the screen that hosts its map: filter the shown stores,
 * point the go-to action at a store, show directions, a modal or the disqualified dialog, and
 * hear when the store info window closes and when the map has loaded.
 */
interface StoreBusynessHost {

    fun filterStores(banners: List<Banner>)

    fun updateGoToLocation(locationId: String, storeGlobalId: String, lat: Double, lng: Double, storeName: String?)

    fun showDirections(storeId: String, lat: Double, lng: Double, storeName: String)

    fun showModal(modalState: StoreBusynessState.ModalState)

    fun showDisqualifiedDialog(disqualifiedData: DisqualifiedData)

    fun onStoreBusynessInfoWindowClosed()

    fun onMapLoaded()
}

/**
 * A retailer banner the host's store filter is set to.
 */
class Banner

/**
 * What the host's disqualified dialog shows.
 */
class DisqualifiedData

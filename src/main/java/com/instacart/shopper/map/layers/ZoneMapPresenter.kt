package com.instacart.shopper.map.layers

import com.google.android.gms.maps.GoogleMap
import com.instacart.shopper.maps.utilities.views.ISMapView
import com.instacart.shopper.maps.utilities.views.ISMapViewPresenter

interface ZoneMapPresenter : ISMapViewPresenter<MapZoneData, GoogleMap> {
    /**
     * Runs once the map is ready and the zone layers are set up.
     */
    var onMapInit: (() -> Unit)?

    interface Factory {
        /**
         * Each map view gets its own presenter, built around that view.
         */
        fun create(mapView: ISMapView<GoogleMap>): ZoneMapPresenterImpl
    }
}

/*
 * Declares only a factory that builds the trait implementation for a given map view.
 */
package com.instacart.shopper.map.layers

import com.google.android.gms.maps.GoogleMap
import com.instacart.shopper.maps.utilities.views.ISMapView

interface ZoneMapPresenterTrait {

    interface Factory {
        fun create(mapView: ISMapView<GoogleMap>): ZoneMapPresenterTraitImpl
    }
}

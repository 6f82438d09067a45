/*
 * Holds what is needed to build a map view presenter: an optional location client, a function that
 * creates a Google map presenter from a map view, and optional map options.
 */
package com.instacart.shopper.maps.utilities.views

import com.google.android.gms.maps.GoogleMap
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.maps.utilities.models.ISMapOptions

public data class ISMapViewFactory<DATA>(
    val locationClient: LocationClient?,
    val googleFactory: (ISMapView<GoogleMap>) -> ISMapViewPresenter<DATA, GoogleMap>,
    val options: ISMapOptions? = null,
    @Suppress("unused") val containerOptions: Nothing? = null,
)

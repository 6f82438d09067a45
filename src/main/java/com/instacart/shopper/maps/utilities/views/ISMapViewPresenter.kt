/*
 * Contract for presenters that drive an ISMapView: bind takes a data packet and emits an optional
 * initial viewport for the map.
 */
package com.instacart.shopper.maps.utilities.views

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.maps.utilities.models.ISMapViewInitViewport
import io.reactivex.rxjava3.core.Single

interface ISMapViewPresenter<DATA, MAP_TYPE> {

    val mapView: ISMapView<MAP_TYPE>

    fun bind(packet: ISMapBindPacket<DATA>): Single<ISOptional<ISMapViewInitViewport>>

    /**
     * Default setup only turns on the map view's my-location layer.
     */
    fun init() {
        mapView.setMyLocationEnabled(true)
    }
}

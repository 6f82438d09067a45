/*
 * Adapts the zone-drawing trait to the map view presenter interface: init() sets up the trait on
 * the view's map and then fires onMapInit, and bind() forwards the packet's zone data to the
 * trait.
 */
package com.instacart.shopper.map.layers

import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.collections.MarkerManager
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.maps.utilities.models.ISMapViewInitViewport
import com.instacart.shopper.maps.utilities.views.ISMapBindPacket
import com.instacart.shopper.maps.utilities.views.ISMapView
import io.reactivex.rxjava3.core.Single

class ZoneMapPresenterImpl(
    override val mapView: ISMapView<GoogleMap>,
    zoneMapPresenterTraitFactory: ZoneMapPresenterTrait.Factory,
) : ZoneMapPresenter {
    override var onMapInit: (() -> Unit)? = null

    internal val zoneMapTrait = zoneMapPresenterTraitFactory.create(mapView)

    override fun bind(packet: ISMapBindPacket<MapZoneData>): Single<ISOptional<ISMapViewInitViewport>> {
        // The trait draws right away when bind is called, and Single.just only wraps the finished
        // viewport result.
        return Single.just(zoneMapTrait.bind(packet.data))
    }

    override fun init() {
        super.init()
        val markerManager = MarkerManager(mapView.map)
        zoneMapTrait.init(markerManager = markerManager)
        // Runs after the trait has its map and managers, so a bind made from this callback can
        // draw.
        onMapInit?.invoke()
    }
}

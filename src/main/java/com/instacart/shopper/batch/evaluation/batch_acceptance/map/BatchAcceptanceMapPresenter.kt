/*
 * Adapts the batch map presenter to the map view contract. Init gives it a MarkerManager over the
 * view's Google map. Bind wipes that map and returns the viewport the batch presenter produces
 * from the packet data.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.map

import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.collections.MarkerManager
import com.instacart.shopper.batch.evaluation.map.BatchMapData
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.maps.utilities.models.ISMapViewInitViewport
import com.instacart.shopper.maps.utilities.views.ISMapBindPacket
import com.instacart.shopper.maps.utilities.views.ISMapView
import com.instacart.shopper.maps.utilities.views.ISMapViewPresenter
import io.reactivex.rxjava3.core.Single

class BatchAcceptanceMapPresenter(
    override val mapView: ISMapView<GoogleMap>,
    val batchMapPresenter: BatchMapPresenter
) : ISMapViewPresenter<BatchMapData, GoogleMap> {

    override fun bind(packet: ISMapBindPacket<BatchMapData>): Single<ISOptional<ISMapViewInitViewport>> {
        // Deferring moves the clear and the redraw to subscription time, so a Single that is never
        // subscribed leaves the map unchanged.
        return Single.defer {
            mapView.map.clear()
            Single.just(batchMapPresenter.bind(packet.data))
        }
    }

    override fun init() {
        super.init()
        val markerManager = MarkerManager(mapView.map)
        batchMapPresenter.init(markerManager)
    }
}

/*
 * Applies a MapViewState bind packet to a Google map view and reports its initial viewport. On
 * each subscription to the returned Single, it can clear the map, then adds markers and an
 * optional polyline, then sets the gesture and my-location settings. Failures in those settings
 * are only logged. The Single then emits the packet's initial viewport wrapped in ISOptional.
 */
package com.instacart.shopper.maps.utilities.views

import com.google.android.gms.maps.GoogleMap
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.log.Codeowner_sharedmaps_utilitiespublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.maps.utilities.models.ISMapViewInitViewport
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleDefer

class ISGoogleMapPresenter(
    override val mapView: ISMapView<GoogleMap>
) : ISMapViewPresenter<MapViewState, GoogleMap> {

    override fun bind(packet: ISMapBindPacket<MapViewState>): Single<ISOptional<ISMapViewInitViewport>> {
        // Nothing touches the map until subscription, and each subscription repeats all the
        // drawing.
        return SingleDefer<ISOptional<ISMapViewInitViewport>> {
            val mapView = mapView
            val bindData = packet.data
            // Clearing comes first so the markers and polyline added below survive it.
            if (bindData.shouldClearMap) {
                mapView.clear()
            }

            val isGesturesEnabled = bindData.isGesturesEnabled

            // Info windows are shown only when gestures are enabled.
            bindData.markers.forEach { options ->
                options.shouldShowInfoWindow = isGesturesEnabled
                mapView.addMarker(options)
            }

            bindData.isPolylineOptions?.also {
                mapView.addPolyline(it)
            }

            mapView.map.apply {
                // If the gesture setting throws, the my-location setting is skipped. Either
                // failure is only logged, so the Single still emits.
                try {
                    uiSettings.setAllGesturesEnabled(isGesturesEnabled)
                    isMyLocationEnabled = bindData.isMyLocationEnabled
                } catch (exception: SecurityException) {
                    // Log through the code owner's team logger when one is assigned
                    val team = Codeowner_sharedmaps_utilitiespublic.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.w(exception)
                } catch (throwable: Throwable) {
                    val team = Codeowner_sharedmaps_utilitiespublic.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.w(throwable)
                }
            }

            // A missing viewport fails the Single after the map has already been drawn.
            val initialViewPort = bindData.initialViewPort
                ?: throw NullPointerException("value must be non-null")
            Single.just(ISOptional(initialViewPort))
        }
    }
}

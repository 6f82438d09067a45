/*
 * Draws a batch's routes and markers on a Google map and works out how the map should first frame
 * them. init must run before bind. It creates the marker collection that bind adds to and attaches
 * the click listeners and tooltip adapter. Until then every addMarker call is skipped through the
 * null collection. Each bind clears the previous markers and cancels pending image loads, then
 * draws polylines and markers. It returns a viewport only when both routes and markers are drawn.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.map

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.collections.MarkerManager
import com.instacart.shopper.batch.evaluation.impl.R
import com.instacart.shopper.batch.evaluation.map.BatchMapData
import com.instacart.shopper.batch.evaluation.map.DefaultBatchMapDelegate
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.utils.android.image.RequestRxDisposable
import com.instacart.shopper.data.Badge
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.maps.utilities.models.ISMapCameraPosition
import com.instacart.shopper.maps.utilities.models.ISMapViewInitViewport
import com.instacart.shopper.maps.utilities.models.ISMarker
import com.instacart.shopper.maps.utilities.models.ISPolylineOptions
import com.instacart.shopper.maps.utilities.models.LatLngBounds
import com.instacart.shopper.maps.utilities.models.liteMapMarkerBitmap
import com.instacart.shopper.maps.utilities.views.ISMapView
import com.instacart.shopper.maps.utilities.views.toGoogle
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

@SuppressLint("PotentialBehaviorOverride")
class BatchMapPresenter(private val mapView: ISMapView<GoogleMap>, private val mapDelegate: DefaultBatchMapDelegate) {

    private val context: Context = mapView.view.context
    /**
     * Holds pending store-image loads so the next bind can cancel them before it redraws.
     */
    internal val compositeDisposable = CompositeDisposable()
    private val clickListener = BatchMapClickListener()

    /**
     * Stays null until init runs, and all marker adds go through safe calls on it.
     */
    internal var markerCollection: MarkerManager.Collection? = null

    fun bind(input: Any): ISOptional<ISMapViewInitViewport> {
        // Any input that is not BatchMapData throws ClassCastException here.
        input as BatchMapData
        // Markers and loads from the previous bind are cleared first. Otherwise a late image
        // callback could add a stale marker on top of the new ones.
        markerCollection?.clear()
        compositeDisposable.clear()
        val mapRoutes = input.mapRoutes
        val shouldDrawRoutes = mapRoutes.drawOnMap
        val mapMarkers = input.mapMarkers
        val shouldDrawMarkers = mapMarkers.drawOnMap
        val mapDelegate = mapDelegate

        if (shouldDrawRoutes) {
            mapRoutes.routes.forEach {
                val options = ISPolylineOptions()
                val path = it.path
                options.latLngList.clear()
                options.latLngList.addAll(path)
                options.colorResId = it.colorResId
                options.width = 12f
                options.routeStyle = it.style
                mapDelegate.mapView.addPolyline(options)
            }
        }

        if (shouldDrawMarkers) {
            mapMarkers.markers.forEach { marker ->
                if (marker.imageUrl != null) {
                    // Image markers are added only in the load callback, so they can appear after
                    // bind has returned. The stored disposable lets a later bind cancel the load.
                    val disposable = mapDelegate
                        .loadStoreMarker(marker, R.dimen.store_marker_size) { loadedMarker ->
                            markerCollection?.addMarker(
                                loadedMarker.toGoogle(mapDelegate.mapView.view)
                            )?.apply {
                                // The tag is copied onto the Google marker so the info window
                                // adapter can read its tooltip settings.
                                tag = loadedMarker.tag
                                if (loadedMarker.shouldShowInfoWindowOnLoad) {
                                    showInfoWindow()
                                }
                            }
                        }
                    compositeDisposable += RequestRxDisposable(disposable)
                } else {
                    val iconMarker = ISMarker().also {
                        it.position = LatLng(marker.location.lat, marker.location.lng)
                        it.icon = Badge.DrawableBadge(
                            icon = marker.icon,
                            tint = marker.tint,
                            background = marker.backgroundColor
                        ).liteMapMarkerBitmap(mapDelegate.mapView.view)

                        // A blank title makes the info window adapter show no custom window unless
                        // the tag carries an initial tooltip config.
                        it.title = marker.tooltip?.title.orEmpty()
                        it.snippet = marker.tooltip?.description.orEmpty()
                        it.anchor = marker.anchor
                        it.tag = with(mapDelegate) { marker.toTag() }
                        it.shouldShowInfoWindowOnLoad = marker.showTooltipOnLaunch
                    }
                    markerCollection?.addMarker(
                        iconMarker.toGoogle(mapDelegate.mapView.view)
                    )?.apply {
                        tag = iconMarker.tag
                        if (iconMarker.shouldShowInfoWindowOnLoad) {
                            showInfoWindow()
                        }
                    }
                }
            }
        }

        // The viewport needs both routes and markers drawn. If either is off, an empty optional is
        // returned.
        val mapViewportInit = if (shouldDrawRoutes && shouldDrawMarkers) {
            val routePoints = input.mapRoutes.routes.map {
                it.path
            }.flatten()
            val userLocationPoint = input.currentLocation?.let {
                listOf(LatLng(it.latitude, it.longitude))
            }.orEmpty()

            // Marker positions, every route point and the user location, when known, are merged.
            // For example, 2 markers, one 5-point route and a known location give 8 points.
            val points = mapMarkers.markers
                .map { LatLng(it.location.lat, it.location.lng) } + routePoints + userLocationPoint

            ISMapViewInitViewport(
                position = points.singleOrNull()?.let {
                    ISMapCameraPosition(it)
                },
                bounds = LatLngBounds.Builder()
                    .also { it.points.addAll(points) }
                    .build(),
                mapPadding = input.mapPadding
            )
        } else {
            null
        }

        return ISOptional(mapViewportInit)
    }

    fun init(markerManager: MarkerManager) {
        val mMap = mapView
        mMap.setMyLocationEnabled(true)

        // Every marker that bind adds goes into this one collection. Its listeners and adapter
        // therefore apply to all of them, and clearing it removes only these markers.
        markerCollection = markerManager.newCollection(ID).apply {
            setOnMarkerClickListener(clickListener)
            setOnInfoWindowClickListener(clickListener)
            setOnInfoWindowLongClickListener(clickListener)
            setInfoWindowAdapter(MapMarkerInfoWindowAdapter(context))
        }
    }

    private companion object {
        const val ID = "batch-map-presenter-marker-collection"
    }
}

package com.instacart.shopper.maps.utilities.views

import android.os.Bundle
import android.view.View
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.maps.utilities.models.ISMarker
import com.instacart.shopper.maps.utilities.models.ISPolylineOptions
import com.instacart.shopper.maps.utilities.models.LatLngBounds
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

/**
 * A map view over the map SDK's map of type [MAP_TYPE]: markers, lines, camera and padding, and the
 * host's lifecycle calls passed on to the SDK's view.
 */
interface ISMapView<MAP_TYPE> {
    val map: MAP_TYPE
    val effects: PublishRelay<ISMapViewEffect>
    val viewState: BehaviorRelay<ISMapViewEvent>
    val view: View

    fun initMap(initialLatLng: LatLng?)
    fun addPolyline(polylineOptions: ISPolylineOptions)
    fun addMarker(marker: ISMarker)
    fun addOnMapClickListener(onMapClick: (LatLng) -> Unit)
    fun removeOnMapClickListener(onMapClick: (LatLng) -> Unit)
    fun setOnCameraMoveStartedListener(onCameraMoveStarted: ((CameraMoveReason) -> Unit)?)
    fun moveCamera(location: LatLng, zoom: Float)
    fun moveCamera(bounds: LatLngBounds, padding: Int, animated: Boolean)
    fun onMarkerSelected(marker: ISMarker?)
    fun setMyLocationEnabled(myLocationEnabled: Boolean)
    fun clear()
    fun getZoom(): Float
    fun getVisibleRegionBounds(): LatLngBounds?
    fun setMapPadding(padding: Padding)

    fun onCreate(savedInstanceState: Bundle?)
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
    fun onLowMemory()
    fun onSaveInstanceStateSafe(outState: Bundle)

    /**
     * Space in pixels that the map keeps clear of its content on each side; a lone value is the
     * bottom, as a bottom sheet covers it.
     */
    data class Padding(
        val bottom: Int = 0,
        val left: Int = 0,
        val top: Int = 0,
        val right: Int = 0,
    ) {
        companion object {
            val ZERO = Padding()
        }
    }
}

/*
 * Wraps a Google Maps MapView behind the ISMapView interface, turning app-level markers,
 * polylines, camera moves and listeners into GoogleMap calls. The GoogleMap arrives asynchronously
 * through initMap, so most methods check whether map is initialized and log instead of acting when
 * it is not. Progress is published on viewState: first MapIsLaidOut after the first layout, then
 * MapIsReady once the map is configured. Camera-idle, marker-selection and padding changes go out
 * on effects. Click and camera-move listeners can be registered before the map loads, and initMap
 * attaches them when the map arrives.
 */
package com.instacart.shopper.maps.utilities.views

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.log.Codeowner_sharedmaps_utilitiespublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.maps.utilities.models.ISMapCameraPosition
import com.instacart.shopper.maps.utilities.models.ISMarker
import com.instacart.shopper.maps.utilities.models.ISPolylineOptions
import com.instacart.shopper.maps.utilities.models.LatLngBounds
import com.instacart.shopper.maps.utilities.models.toGoogle
import com.instacart.shopper.maps.utilities.models.toGoogleLatLng
import com.instacart.shopper.maps.utilities.models.toGoogleLatLngBounds
import com.instacart.shopper.maps.utilities.models.toLatLng
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

class ISGoogleMapView(context: Context, attributeSet: GoogleMapOptions) : MapView(context, attributeSet), ISMapView<GoogleMap> {

    override lateinit var map: GoogleMap

    /**
     * Fire-and-forget events: a PublishRelay delivers only to subscribers present at emission
     * time.
     */
    override val effects: PublishRelay<ISMapViewEffect> = PublishRelay.create()
    /**
     * A BehaviorRelay replays its latest event to each new subscriber, so a collector that
     * subscribes after layout or load still sees MapIsLaidOut or MapIsReady.
     */
    override val viewState: BehaviorRelay<ISMapViewEvent> = BehaviorRelay.create()

    // Logger of the team owning this module, or the default logger when there is none
    private val logger: Logger
        get() {
            val team: Team? = Codeowner_sharedmaps_utilitiespublic.CODEOWNER
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger
        }

    /**
     * Callbacks fanned out by onMapClickListener; adding the same lambda instance twice keeps one
     * entry, and removal needs that same instance.
     */
    val onMapClickListeners: MutableSet<(LatLng) -> Unit> = mutableSetOf()
    /**
     * Kept so that a listener set before the map loads can be attached in initMap.
     */
    private var onCameraMoveStartedListener: ((CameraMoveReason) -> Unit)? = null

    /**
     * The one listener given to GoogleMap converts the Google coordinate to the app LatLng once,
     * then calls every registered block, so callbacks added later take effect without rebinding.
     */
    val onMapClickListener: GoogleMap.OnMapClickListener = GoogleMap.OnMapClickListener { googleLatLng ->
        val latLng = googleLatLng.toLatLng()
        onMapClickListeners.forEach { block -> block(latLng) }
    }

    /**
     * Markers added through addMarker, keyed by position; a second marker at the same position
     * replaces the entry, and clear empties it together with the map.
     */
    val mapMarkers: MutableMap<LatLng, Marker> = mutableMapOf()

    init {
        // Wait for the map to get initially laid out
        if (isLaidOut && !isLayoutRequested) {
            viewState.accept(ISMapViewEvent.MapIsLaidOut())
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    viewState.accept(ISMapViewEvent.MapIsLaidOut())
                }
            })
        }
    }

    override fun initMap(initialLatLng: LatLng?) {
        // Everything below runs only after the GoogleMap is delivered, so callers learn of
        // completion through MapIsReady rather than from this call returning.
        getMapAsync { loadedMap ->

            loadedMap.uiSettings.apply {
                isCompassEnabled = false
                isMapToolbarEnabled = false
                isMyLocationButtonEnabled = false
                isRotateGesturesEnabled = false
                isTiltGesturesEnabled = false
            }

            // With no initial position the camera keeps the map's default; otherwise it jumps
            // without animation to zoom 14.
            initialLatLng?.toGoogleLatLng()?.let { latLng ->
                loadedMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
            }

            // Each time camera motion settles, the target and zoom are published as a CameraIdle
            // effect.
            loadedMap.setOnCameraIdleListener {
                effects.accept(
                    ISMapViewEffect.CameraIdle(
                        ISMapCameraPosition(
                            loadedMap.cameraPosition.target.toLatLng(),
                            loadedMap.cameraPosition.zoom
                        )
                    )
                )
            }

            loadedMap.setOnMapClickListener(onMapClickListener)
            logger.tag(":Map Initialization:").d("Google Map initialized")
            // Must be assigned before the next call, which attaches the stored camera-move
            // listener only when map is initialized.
            map = loadedMap
            setOnCameraMoveStartedListener(onCameraMoveStartedListener)

            // A missing style resource or style JSON that fails to parse is only logged, and the
            // map keeps its default look.
            try {
                val success = map.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        context,
                        com.instacart.shopper.maps.utilities.R.raw.gmaps_theme
                    )
                )
                if (!success) {
                    logger.w("Style parsing failed")
                }
            } catch (e: Resources.NotFoundException) {
                logger.e(e, "Error looking up the map style json")
            }

            // Emitted last, after settings, listeners and style are in place.
            viewState.accept(ISMapViewEvent.MapIsReady())
        }
    }

    override fun addPolyline(polylineOptions: ISPolylineOptions) {
        if (::map.isInitialized) {
            map.addPolyline(
                PolylineOptions()
                    .addAll(polylineOptions.latLngList.map { it.toGoogleLatLng() })
                    .color(ContextCompat.getColor(context, polylineOptions.colorResId))
                    .width(polylineOptions.width)
                    .pattern(polylineOptions.routeStyle?.toGoogle())
            )
        } else {
            logger.tag(":Map Initialization:").e("map is not initialized in addPolyline()")
        }
    }

    override fun addMarker(marker: ISMarker) {
        // The view itself is passed so that badge icons can be rendered into a bitmap.
        val addedMarker = map.addMarker(marker.toGoogle(this))
        // Only a marker the map actually returned gets its tag, its optional info window and an
        // entry in mapMarkers.
        addedMarker?.let {
            it.tag = marker.tag
            if (marker.shouldShowInfoWindowOnLoad) {
                it.showInfoWindow()
            }
            mapMarkers[marker.position] = addedMarker
        }
    }

    override fun addOnMapClickListener(onMapClick: (LatLng) -> Unit) {
        onMapClickListeners.add(onMapClick)
    }

    override fun removeOnMapClickListener(onMapClick: (LatLng) -> Unit) {
        onMapClickListeners.remove(onMapClick)
    }

    /**
     * The listener is stored first so initMap can reapply it; passing null detaches any listener
     * from a loaded map.
     */
    override fun setOnCameraMoveStartedListener(onCameraMoveStarted: ((CameraMoveReason) -> Unit)?) {
        onCameraMoveStartedListener = onCameraMoveStarted
        if (::map.isInitialized) {
            if (onCameraMoveStarted == null) {
                map.setOnCameraMoveStartedListener(null)
            } else {
                map.setOnCameraMoveStartedListener { reason ->
                    onCameraMoveStarted(
                        CameraMoveReason[reason, GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE]
                    )
                }
            }
        } else {
            logger.tag(":Map Initialization").v(
                "map is not initialized when setting camera start move listener"
            )
        }
    }

    override fun moveCamera(location: LatLng, zoom: Float) {
        if (::map.isInitialized) {
            // This overload always animates; the bounds overload can jump instead.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(location.toGoogleLatLng(), zoom))
        } else {
            logger.tag(":Map Initialization:").e("Google Map is not initialized on moveCamera")
        }
    }

    override fun moveCamera(bounds: LatLngBounds, padding: Int, animated: Boolean) {
        if (::map.isInitialized) {
            // padding is the pixel margin kept between the bounds and the map edges.
            val newLatLngBounds = CameraUpdateFactory.newLatLngBounds(bounds.toGoogleLatLngBounds(), padding)
            if (animated) {
                map.animateCamera(newLatLngBounds)
            } else {
                map.moveCamera(newLatLngBounds)
            }
        } else {
            logger.tag(":Map Initialization:").e("Google Map is not initialized on moveCamera")
        }
    }

    override fun onMarkerSelected(marker: ISMarker?) {
        effects.accept(ISMapViewEffect.MarkerSelected(marker))
    }

    override fun setMyLocationEnabled(myLocationEnabled: Boolean) {
        // Returns silently unless fine or coarse location permission is granted, because the
        // location layer requires one of them.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        if (::map.isInitialized) {
            map.isMyLocationEnabled = myLocationEnabled
        } else {
            logger.tag(":Map Initialization:").e("Google Map is not initialized when checking location")
        }
    }

    override fun clear() {
        // Clears markers, polylines and other overlays only when the map exists, and empties
        // mapMarkers at the same time so the two stay in step.
        if (::map.isInitialized) {
            map.clear()
            mapMarkers.clear()
        }
    }

    override fun getZoom(): Float {
        // Before the map loads this returns Float.MIN_VALUE, the smallest positive float, instead
        // of a real zoom.
        return if (::map.isInitialized) {
            map.cameraPosition.zoom
        } else Float.MIN_VALUE
    }

    override fun getVisibleRegionBounds(): LatLngBounds? {
        // Copies the southwest and northeast corners of the visible region into the app's
        // LatLngBounds builder.
        val visibleBounds = map.projection.visibleRegion.latLngBounds
        val builder = LatLngBounds.Builder()
        builder.points.addAll(
            arrayOf(
                visibleBounds.southwest.toLatLng(),
                visibleBounds.northeast.toLatLng()
            )
        )
        return builder.build()
    }

    override fun onSaveInstanceStateSafe(outState: Bundle) {
        try {
            super.onSaveInstanceState(outState)
        } catch (e: NullPointerException) {
            // Saving the map state is best-effort
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Child views are removed only after the MapView has been destroyed.
        removeAllViews()
    }

    @SuppressLint("PotentialBehaviorOverride")
    fun setOnMarkerClickListener(onMarkerClick: ((LatLng) -> Unit)?) {
        if (::map.isInitialized) {
            // Only markers whose tag is a LatLng reach the callback; returning true consumes the
            // click, so the map's default centering and info-window behavior do not run.
            map.setOnMarkerClickListener { marker ->
                (marker.tag as? LatLng)?.let { onMarkerClick?.invoke(it) }
                true
            }
        } else {
            logger.tag(":Map Initialization:").e("map is not initialized when setting click listener")
        }
    }

    override fun setMapPadding(padding: ISMapView.Padding) {
        if (::map.isInitialized) {
            map.setPadding(padding.left, padding.top, padding.right, padding.bottom)
            // PaddingChanged is published only when padding was actually applied to a loaded map.
            effects.accept(ISMapViewEffect.PaddingChanged(padding))
        }
    }

    override val view: ISGoogleMapView
        get() = this
}

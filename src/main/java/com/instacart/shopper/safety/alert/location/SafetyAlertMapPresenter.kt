/*
 * Turns a safety-alert state into map content. bind stores the state and returns the first
 * viewport, which frames the user and every incident. The observer on safetyAlert replaces the
 * incident markers in markerCollection. Each marker carries its ActiveIncident as its tag, which
 * SafetyAlertMarkerClickListener reads back and pushes into events. Marker distance labels need
 * the unit converter that only inject assigns, so injection must finish before a state with
 * incidents is bound.
 */
package com.instacart.shopper.safety.alert.location

import com.instacart.telvaren.v2.DaggerISAppComponent
import android.content.Context
import android.os.Bundle
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.collections.MarkerManager
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.unitconversion.UnitConverterProvider
import com.instacart.shopper.location.Location
import com.instacart.shopper.maps.utilities.models.ISMapViewInitViewport
import com.instacart.shopper.maps.utilities.models.LatLngBounds
import com.instacart.shopper.maps.utilities.views.ISMapView
import com.instacart.shopper.maps.utilities.views.toGoogle
import com.instacart.shopper.safety.alert.ActiveIncident
import com.instacart.shopper.safety.alert.ActiveIncidents
import com.instacart.shopper.safety.alert.MapComponent
import com.instacart.shopper.safety.alert.MarkerData
import com.instacart.shopper.safety.alert.SafetyAlertState
import com.instacart.shopper.safety.alert.view.asMarker
import com.telvaren.dagger.ISInjectable
import com.jakewharton.rxrelay3.PublishRelay
import kotlin.math.roundToInt
import kotlin.properties.Delegates

class SafetyAlertMapPresenter(
    private val mapView: ISMapView<GoogleMap>
) : ISInjectable<SafetyAlertLocationComponent.Parent> {

    /**
     * Emits the incident behind a tapped marker. A PublishRelay keeps no history, so only
     * subscribers present at the moment of the tap receive it.
     */
    private val _events: PublishRelay<ActiveIncident> = PublishRelay.create<ActiveIncident>()
    val events: PublishRelay<ActiveIncident> = _events

    private lateinit var unitConverterProvider: UnitConverterProvider

    /**
     * Must be set before safetyAlert changes. While it is null, the observer below returns at once
     * and no markers are added or removed, although the new value is still stored.
     */
    var markerCollection: MarkerManager.Collection? = null

    var safetyAlert: ActiveIncidents? by Delegates.observable<ActiveIncidents?>(null) { _, oldValue, newValue ->
        val markerCollection = markerCollection ?: return@observable

        // Old markers are found by matching their position against each old incident's
        // coordinates, so removal depends on positions being unchanged since the markers were
        // added.
        oldValue?.incidents?.forEach {
            markerCollection.remove(markerCollection.markers.find { marker ->
                marker.position == LatLng(it.latitude, it.longitude)
            })
        }

        newValue?.incidents?.forEach {
            val view = mapView.view
            val unitConverter = unitConverterProvider.unitConverter
            val location = Location(it.latitude, it.longitude)
            val map = MapComponent.Incident(
                location = location,
                title = it.title,
                distance = newValue.userLocation?.let { userLocation ->
                    MarkerData.Distance(location, userLocation)
                }
            ).asMarker(
                context = view.context,
                unitConverter = unitConverter,
                isSelected = true
            ).toGoogle(view)
            // Tagging the marker with the incident is what lets a later tap be mapped back to it.
            markerCollection.addMarker(map).tag = it
        }
    }

    init {
        create(null)
    }

    fun bind(state: SafetyAlertState): ISOptional<Any> {
        // Any state other than ActiveIncidents sets safetyAlert to null, which clears the previous
        // markers and makes bind return an empty ISOptional.
        safetyAlert = state as? ActiveIncidents
        val result = safetyAlert?.let { activeState ->
            val incidents = activeState.incidents
            val userLocation = activeState.userLocation
            val userMarker = userLocation
                ?.let { location -> com.instacart.shopper.location.LatLng(location.latitude, location.longitude) }
                .let(::listOfNotNull)
            // The user location comes first when known, then one point per incident; a user plus
            // two incidents gives three points for the bounds.
            val markers = incidents.fold(userMarker) { acc, element ->
                acc + com.instacart.shopper.location.LatLng(element.latitude, element.longitude)
            }

            val bounds = LatLngBounds.Builder()
                .apply { points.addAll(markers) }
                .build()
            // 88 and 60 are dp values converted to pixels. At density 2.0 this gives 176 px at the
            // top and 120 px on the left and right, with no bottom padding.
            val topPadding = (88F * mapView.view.context.resources.displayMetrics.density).roundToInt()
            val bottomPadding = (60F * mapView.view.context.resources.displayMetrics.density).roundToInt()

            val initPosition = ISMapViewInitViewport(
                bounds = bounds,
                mapPadding = ISMapView.Padding(
                    left = bottomPadding,
                    top = topPadding,
                    right = bottomPadding,
                    bottom = 0
                )
            )
            initPosition
        }
        return ISOptional(result)
    }

    override fun componentContext(): Context = mapView.view.context.applicationContext

    override fun inject(savedInstanceState: Bundle?, dependencyProvider: SafetyAlertLocationComponent.Parent) {
        val client = dependencyProvider.safetyAlertLocationComponent().client as DaggerISAppComponent.ISAppComponentImpl
        unitConverterProvider = client.unitConverterFactoryProvider.get()
    }
}

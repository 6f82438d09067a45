/*
 * Wraps a map layout inside a card for an Epoxy list, setting up the map once when the view is
 * built and feeding it state on each bind. buildView must run before bind, since it calls onCreate
 * on the map layout with the presenter factory. The map layout observes the host lifecycle only
 * while the card is attached to the window. The lookup of that layout is cached per view instance.
 */
package com.instacart.shopper.ids.epoxy.models

import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.ids.epoxy.R
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.maps.utilities.models.ISMapLayoutEvent
import com.instacart.shopper.maps.utilities.views.ISGoogleMapPresenter
import com.instacart.shopper.maps.utilities.views.ISMapLayout
import com.instacart.shopper.maps.utilities.views.ISMapViewFactory
import com.instacart.shopper.maps.utilities.views.MapViewState

@Deprecated("")
data class CardViewMapEpoxyModel<Event>(
    val data: MapViewState?,
    val locationClient: LocationClient?,
    val lifecycle: Lifecycle
): EpoxyViewModel<CardView>(R.layout.epoxy_map_card) {

    /**
     * Built per model, so each model has its own factory carrying the location client.
     */
    private val mapPresenterFactory: ISMapViewFactory<MapViewState> = ISMapViewFactory(
        locationClient = locationClient,
        googleFactory = { ISGoogleMapPresenter(it) },
    )

    private var _mapView: ISMapLayout<MapViewState>? = null
    /**
     * Compared by identity in getMapView; a different view object forces a fresh lookup.
     */
    private var _mapViewOwner: View? = null

    val onMapClickListener: (LatLng) -> Unit = { }
    /**
     * Read as a dimension resource id, not pixels; null or 0 keeps the layout's own height.
     */
    var height: Int? = null
    val allowNestedScroll: Boolean = true

    /**
     * The map layout is looked up once per view and cached. Later calls with the same view reuse it
     * without searching the view again.
     */
    private fun getMapView(view: View): ISMapLayout<MapViewState> {
        if (_mapView != null && _mapViewOwner === view) {
            return _mapView!!
        }
        _mapViewOwner = view
        // If the inflated card lacks this id, findViewById returns null and the !! on the next
        // line throws.
        _mapView = view.findViewById<ISMapLayout<MapViewState>>(R.id.epoxy_map_layout)
        return _mapView!!
    }

    override fun buildView(parent: ViewGroup): CardView {
        return (super.buildView(parent) as CardView).apply {
            getMapView(this).onCreate(null, mapPresenterFactory)
            data?.let { mapViewState ->
                if (mapViewState.initialViewPort.forceInit) {
                    // Force init is sent only at build time, so binding a new model with forceInit
                    // set to an existing view does not send it.
                    getMapView(this).viewModel.processInput(ISMapLayoutEvent.ForceInit)
                }
            }
        }
    }

    override fun bind() {
        data?.let {
            getMapView(view).bind(it)
        }

        height
            ?.takeIf { it != 0 }
            ?.let { dimensionRes ->
                val pixelSize = view.resources.getDimensionPixelSize(dimensionRes)
                view.updateLayoutParams {
                    height = pixelSize
                }
            }
        view.isNestedScrollingEnabled = allowNestedScroll

        getMapView(view).mapView.addOnMapClickListener(onMapClickListener)
    }

    override fun onViewAttachedToWindow(view: CardView) {
        // Registration is paired with removal on detach, so a card recycled off screen stops
        // receiving lifecycle events.
        lifecycle.addObserver(getMapView(view))
    }

    override fun onViewDetachedFromWindow(view: CardView) {
        lifecycle.removeObserver(getMapView(view))
    }

    // The saved state and map options slots are always null and hash as zero.
    override fun hashCode(): Int {
        // Each step multiplies by 961, which is 31 squared, covering both a field and the skipped
        // null slot beside it; height and the click listener are left out of the hash.
        var result = (data?.hashCode() ?: 0) * 961
        result = (result + (locationClient?.hashCode() ?: 0)) * 961
        return lifecycle.hashCode() + result
    }

    override fun toString(): String =
        "CardViewMapEpoxyModel(data=$data, savedInstanceState=null, locationClient=$locationClient, options=null, lifecycle=$lifecycle)"
}

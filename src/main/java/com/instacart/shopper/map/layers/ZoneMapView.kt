/*
 * Hosts a zone map layout whose presenter is created by the map view factory callback rather than
 * directly. initZoneMap builds that factory, starts the layout through onCreate, then registers
 * the view on the lifecycle. When that lifecycle is destroyed, onDestroy drops the init callback
 * and clears the zone trait.
 */
package com.instacart.shopper.map.layers

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.maps.utilities.models.ISMapOptions
import com.instacart.shopper.maps.utilities.views.ISMapLayout
import com.instacart.shopper.maps.utilities.views.ISMapViewFactory

class ZoneMapView(context: Context, attrs: AttributeSet? = null) : ISMapLayout<MapZoneData>(context, attrs) {
  internal lateinit var presenter: ZoneMapPresenterImpl

  fun initZoneMap(
      lifecycle: Lifecycle,
      locationClient: LocationClient,
      presenterFactory: ZoneMapPresenter.Factory,
      onMapInit: () -> Unit,
      mapOptions: ISMapOptions
  ) {
    val factory = ISMapViewFactory<MapZoneData>(locationClient, { mapView ->
      presenterFactory.create(mapView).also {
        // The presenter is assigned only inside this callback, so it exists only once the factory
        // has built the map view.
        presenter = it
        presenter.onMapInit = onMapInit
      }
    }, mapOptions)

    onCreate(null, factory)

    // Registering here is what makes onDestroy below run when the lifecycle ends.
    lifecycle.addObserver(this)
  }

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)

    // Don't hold map info after the view is destroyed
    presenter.onMapInit = null
    presenter.zoneMapTrait.clear()
  }
}

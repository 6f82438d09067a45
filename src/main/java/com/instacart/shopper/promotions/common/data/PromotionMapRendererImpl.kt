/*
 * Embeds the zone map view in Compose for promotions: the view is built once with the current
 * lifecycle, location client, presenter factory, an empty callback and lite-mode options, then
 * rebound to each new MapZoneData.
 */
package com.instacart.shopper.promotions.common.data

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.map.layers.MapZoneData
import com.instacart.shopper.map.layers.ZoneMapPresenter
import com.instacart.shopper.map.layers.ZoneMapView
import com.instacart.shopper.maps.utilities.models.ISMapOptions

class PromotionMapRendererImpl(
    @JvmField val locationClient: LocationClient,
    @JvmField val zoneMapPresenterFactory: ZoneMapPresenter.Factory
) {

    @SuppressLint("ComposeUnstableReceiver")
    @Composable
    fun Content(data: MapZoneData) {
        // Read during composition so the factory lambda can hand the hosting owner's lifecycle to
        // the map.
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Compose calls factory when it creates the view and update after that and on
        // recompositions where data changes, so initZoneMap always runs before the first bind.
        AndroidView(factory = { context ->
            ZoneMapView(context, null).apply {
                initZoneMap(
                    lifecycle,
                    locationClient,
                    zoneMapPresenterFactory,
                    {},
                    ISMapOptions(liteMode = true)
                )
            }
        }, update = { view ->
            view.bind(data)
        })
    }
}

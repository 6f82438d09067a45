/*
 * Styles one zone's GeoJSON layer as an Rx mapping step. It adds the layer to the map, then gives
 * every feature a polygon fill with no stroke, chosen from zoneColorsGoogle by zone id. The
 * presenter moves it onto the main thread with observeOn before it runs.
 */
package com.instacart.telvaren.v2.schedule

import androidx.core.content.ContextCompat
import com.google.maps.android.data.geojson.GeoJsonFeature
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle
import io.reactivex.rxjava3.functions.Function

class ISZoneLayerStyler(
    private val presenter: ISZoneGoogleMapPresenter,
    private val zoneId: Long
) : Function<GeoJsonLayer, GeoJsonLayer> {

    override fun apply(t: GeoJsonLayer): GeoJsonLayer {
        t.addLayerToMap()
        t.features.forEach { geoJsonFeature: GeoJsonFeature ->
            geoJsonFeature.polygonStyle = GeoJsonPolygonStyle().apply {
                strokeWidth = 0f
                // Example: zone 7 gives (7 - 1) % 20 = 6, which selects color_7, resolved against
                // the map view's context.
                fillColor = ContextCompat.getColor(
                    presenter.mapView.view.context,
                    zoneColorsGoogle[((zoneId - 1) % zoneColorsGoogle.size).toInt()]
                )
            }
        }
        // Returns the same layer so the presenter can read its features for bounds.
        return t
    }


}

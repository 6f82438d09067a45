/*
 * Draws zone polygons from GeoJSON on a GoogleMap and works out the viewport that covers them.
 * bind turns each ZoneHeatMapData into a layer that is parsed on the io scheduler.
 * ISZoneLayerStyler then styles the layer and adds it to the map on the main thread, reading
 * mapView back from this presenter. When a layer succeeds, the bounds of its points go into
 * zoneBounds under its zone id. All layers' points together form the returned initial viewport.
 * init only turns on the my-location display.
 */
package com.instacart.telvaren.v2.schedule

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.heatmap.ZoneHeatMapData
import com.instacart.shopper.maps.utilities.models.ISMapViewInitViewport
import com.instacart.shopper.maps.utilities.models.LatLngBounds
import com.instacart.shopper.maps.utilities.models.toLatLng
import com.instacart.shopper.maps.utilities.views.ISMapBindPacket
import com.instacart.shopper.maps.utilities.views.ISMapView
import com.instacart.shopper.maps.utilities.views.ISMapViewPresenter
import com.instacart.shopper.maps.utilities.views.flattenPositions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class ISZoneGoogleMapPresenter(
    override val mapView: ISMapView<GoogleMap>
) : ISMapViewPresenter<List<ZoneHeatMapData>, GoogleMap> {

    /**
     * Filled as each layer finishes; a repeated zone id overwrites the earlier entry, and nothing
     * here clears it.
     */
    internal val zoneBounds = mutableMapOf<Long, LatLngBounds>()

    override fun init() {
        mapView.setMyLocationEnabled(true)
    }

    // Draws each zone layer one after another, recording per-zone bounds;
    // the bounds of all zones together become the initial viewport.
    override fun bind(packet: ISMapBindPacket<List<ZoneHeatMapData>>): Single<ISOptional<ISMapViewInitViewport>> {
        // defer waits until subscription to read packet.data and build the chain, so each
        // subscription parses and draws the layers again.
        return Single.defer {
            // concat subscribes to each zone's Single only after the previous one succeeds, so
            // layers draw in list order and the first failure ends the whole bind.
            @Suppress("UNCHECKED_CAST")
            (packet.data as Iterable<ZoneHeatMapData>)
                .map { zoneHeatMapData: ZoneHeatMapData ->
                    val zoneJson = zoneHeatMapData.zoneJson
                    // Parsing runs off the main thread, while the styling step after observeOn
                    // touches the map and needs the main thread.
                    Single.fromSupplier { GeoJsonLayer(mapView.map, zoneJson.getJSONObject("geojson")) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(ISZoneLayerStyler(this, zoneHeatMapData.zoneId))
                        .doAfterSuccess { geoJsonLayer ->
                            zoneBounds[zoneHeatMapData.zoneId] =
                                LatLngBounds.Builder().also { builder ->
                                    builder.points.addAll(geoJsonLayer.features
                                        .map { feature ->
                                            ArrayList(flattenPositions(feature.geometry.geometryObject as ArrayList<Any>))
                                        }
                                        .flatten()
                                        .map(LatLng::toLatLng)
                                    )
                                }.build()
                        }
                }.let { Single.concat(it) }
                .toList()
                .map { geoJsonLayers: List<GeoJsonLayer> ->
                    val viewport = geoJsonLayers.map(GeoJsonLayer::getFeatures)
                        .flatten()
                        .map { feature ->
                            ArrayList(flattenPositions(feature.geometry.geometryObject as ArrayList<Any>))
                        }
                        .flatten()
                        .map(LatLng::toLatLng)
                        .let {
                            // One bounds over every point of every zone, the same points that
                            // zoneBounds splits per zone.
                            LatLngBounds.Builder()
                                .apply {
                                    points.addAll(it)
                                }
                                .build()
                        }
                        .let { ISMapViewInitViewport(bounds = it) }
                    // The viewport is always built here, so the optional wraps a computed value
                    // rather than an absent one.
                    ISOptional(viewport)
                }
        }

    }
}

/*
 * Draws map zones on a Google map as GeoJSON polygon layers plus tooltip-style markers, and
 * computes a camera viewport that covers them. init() must run first: it stores the map and
 * creates the polygon manager and marker collection that bind() uses, and bind() returns an empty
 * result until then. Each bind() brings the map in line with the given zones: parsed layers are
 * kept in the layer cache by zone id and restyled, and markers are diffed against the desired set
 * through their tags. clear() removes both.
 */
package com.instacart.shopper.map.layers

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolygonManager
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle
import com.google.maps.android.ui.IconGenerator
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.log.Codeowner_sharedshopper_map_layersimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.map.layers.MapZoneData.MapZone
import com.instacart.shopper.map.layers.MapZoneData.MapZone.StyleConfig
import com.instacart.shopper.map.layers.impl.R
import com.instacart.shopper.maps.utilities.models.ISMapViewInitViewport
import com.instacart.shopper.maps.utilities.models.ISMarker
import com.instacart.shopper.maps.utilities.models.LatLngBounds
import com.instacart.shopper.maps.utilities.views.ISMapView
import com.instacart.shopper.maps.utilities.views.MapCardTooltipLayout
import com.instacart.shopper.maps.utilities.views.toGoogle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.json.JSONObject

class ZoneMapPresenterTraitImpl(
    internal val mapView: ISMapView<GoogleMap>,
    internal val layerCache: LayerCache,
    layerViewport: LayerViewport,
    private val zoneSort: ZoneSort,
    layerSupport: LayerSupport,
    moshi: Moshi,
) : ZoneMapPresenterTrait {

    lateinit var map: GoogleMap
    lateinit var polygonManager: PolygonManager
    lateinit var markerManager: MarkerManager
    private var zoneMapMarkerCollection: ZoneMapMarkerCollection? = null

    /**
     * Polygon clicks fire this only for clickable zones, while marker clicks fire it for any zone.
     */
    var onMapZoneClicked: ((mapZoneId: String) -> Unit)? = null
    /**
     * Decodes a zone's geoJson string into a map, which is then wrapped in a JSONObject for
     * GeoJsonLayer.
     */
    private val jsonObjectAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    fun bind(data: MapZoneData): ISOptional<ISMapViewInitViewport> {
        // Nothing to draw until init() has provided the map
        if (!::map.isInitialized) return ISOptional(null)

        // Layers returned by the cache sync for the new zone list are taken off the map before
        // anything is drawn.
        layerCache.syncCache(data.zones)
            .forEach(GeoJsonLayer::removeLayerFromMap)

        // Zones are handled in the order sortZones returns, and a zone with a cached layer reuses
        // it instead of parsing again.
        zoneSort.sortZones(data.zones)
            .forEach { zone ->
                val zoneId = zone.zoneId
                // Only layers that were built are stored in the cache, so a zone that failed is
                // parsed again on the next bind.
                val layer = layerCache.layerCache[zoneId] ?: run {
                    try {
                        // A null decode yields no layer directly, while an invalid layer throws so
                        // that it is logged below with the zone id.
                        jsonObjectAdapter.fromJson(zone.geoJson)?.let { deserializedJson ->
                            val parsedLayer = GeoJsonLayer(
                                /*map = */
                                map,
                                /*featureCollection = */
                                JSONObject(deserializedJson),
                                /*markerManager = */
                                markerManager,
                                /*polygonManager = */
                                polygonManager,
                                null, // polylineManager
                                null, // groundOverlayManager
                            )
                            if (LayerSupport.validGeoJsonLayer(parsedLayer)) {
                                parsedLayer
                            } else {
                                throw IllegalStateException("Invalid GeoJsonLayer")
                            }
                        }
                    } catch (t: Throwable) {
                        // Logs to the team logger when a code owner is set, otherwise to the
                        // default Timber logger.
                        val team = Codeowner_sharedshopper_map_layersimpl.CODEOWNER
                        val logger: Logger = if (team != null) {
                            teamTimberLoggers[team]!!
                        } else {
                            TimberLogger
                        }
                        logger.e(t, "Failed to parse geoJson for zone", LogValue("zone_id", zoneId))
                        null
                    }
                }?.also { layerCache.layerCache[zoneId] = it }

                // Failed zones are reported through the data's callback and skipped, so they get
                // no style, no map layer and no viewport points.
                if (layer == null) {
                    data.onGeoJsonParseError.invoke(zone)
                    return@forEach
                }

                // The listener is set again on every bind and replaces the previous one, so the
                // clickable flag of the latest zone data applies.
                layer.setOnFeatureClickListener {
                    if (zone.clickable) {
                        onMapZoneClicked?.invoke(zone.zoneId)
                    }
                }

                // Each feature gets a polygon style, created if absent, and each property is
                // assigned only when it differs from the current value.
                layer.features.forEach { feature ->
                    val polygonStyle = feature.polygonStyle ?: GeoJsonPolygonStyle().also {
                        feature.polygonStyle = it
                    }
                    val styleConfig: StyleConfig = zone.styleConfig
                    val colors = styleConfig.colors
                    val fillColor = colors.fill.value(mapView.view)
                    if (polygonStyle.fillColor != fillColor) {
                        polygonStyle.fillColor = fillColor
                    }
                    // A missing border color falls back to transparent, so no outline is visible.
                    val strokeColor = (colors.border ?: SemanticColor.TRANSPARENT)
                        .value(mapView.view)
                    if (polygonStyle.strokeColor != strokeColor) {
                        polygonStyle.strokeColor = strokeColor
                    }

                    // getDimension converts the dimension resource into pixels as a float.
                    val strokeWidth = mapView.view.context.getResources()
                        .getDimension(styleConfig.borderStrokeWidth)
                    if (polygonStyle.strokeWidth != strokeWidth) {
                        polygonStyle.strokeWidth = strokeWidth
                    }

                    // Polygons are layered by zOrder; for example, a zone with zOrder 2 draws over
                    // one with zOrder 1.
                    val zIndex = zone.config.zOrder.toFloat()
                    if (polygonStyle.zIndex != zIndex) {
                        polygonStyle.zIndex = zIndex
                    }
                }

                // Cached layers that are already on the map are not added a second time.
                if (!layer.isLayerOnMap) {
                    layer.addLayerToMap()
                }
            }

        zoneMapMarkerCollection?.let { mapMarkerCollection ->
            val desiredMarkers = getMapMarkers(data)

            // The markers are copied first so they can be removed while iterating; markers whose
            // tag is not a MapMarker are kept.
            mapMarkerCollection.markerCollection.markers
                .toList()
                .forEach { marker ->
                    val mapMarker = marker.tag as? MapZone.MapMarker
                    if (mapMarker != null && mapMarker !in desiredMarkers) {
                        mapMarkerCollection.markerCollection.remove(marker)
                    }
                }

            val existingMarkers = mapMarkerCollection.markerCollection.markers
                .mapNotNull { it.tag as? MapZone.MapMarker }
                .toSet()

            // For example, desired [A, B, C] against existing {A} gives new markers [B, C];
            // matching uses equals on MapMarker.
            val newMarkers = desiredMarkers - existingMarkers
            newMarkers.forEach { mapMarker ->
                val view = mapMarkerCollection.view
                // Each new marker inflates a tooltip layout and fills its icon, title and
                // background from the MapMarker before it is rendered to a bitmap.
                val mapMarkerView = LayoutInflater.from(view.context)
                    .inflate(R.layout.zone_map_layer_map_marker, null, false)
                val tooltipLayout = mapMarkerView as MapCardTooltipLayout
                val iconView = ViewBindings.findChildViewById<AppCompatImageView>(mapMarkerView, R.id.icon)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + mapMarkerView.resources.getResourceName(R.id.icon)
                    )
                val titleView = ViewBindings.findChildViewById<DesignTextView>(mapMarkerView, R.id.title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + mapMarkerView.resources.getResourceName(R.id.title)
                    )

                mapMarker.icon?.let { icon ->
                    iconView.setImageDrawable(icon.toDrawable(view.context, null))
                }
                titleView.text = mapMarker.label?.asText(view)
                mapMarker.background?.let { bgColor ->
                    tooltipLayout.setTooltipBackgroundColor(bgColor.value(view))
                }

                ISMarker().apply {
                    position = mapMarker.latLng
                    // With a null background, IconGenerator draws only the tooltip layout into the
                    // marker bitmap.
                    icon = IconGenerator(tooltipLayout.context)
                        .also {
                            it.setBackground(null)
                            it.setContentView(tooltipLayout)
                        }
                        .makeIcon()
                    shouldShowInfoWindow = false
                    zIndex = 1f
                }.also {
                    // The MapMarker is stored as the Google marker's tag, which the diff above and
                    // the collection's click listener read back.
                    mapMarkerCollection.markerCollection
                        .addMarker(it.toGoogle(view))
                        .let { marker ->
                            marker.tag = mapMarker
                        }
                }
            }
        }

        // Only zones whose config keeps useInViewportCalculation add their markers and polygons.
        val viewportZones = data.copy(zones = data.zones.filter { it.config.useInViewportCalculation })
        val mapMarkerBounds = getMapMarkers(viewportZones).map { it.latLng }
        // Boundaries come only from cached layers, so zones whose geoJson failed to parse add no
        // points.
        val geoJsonLayerBoundaries = viewportZones.zones
            .mapNotNull { it.zoneId }
            .mapNotNull { layerCache.layerCache[it] }
            .map(LayerSupport::layerBoundary)
            .flatten()

        val allBoundaries = geoJsonLayerBoundaries + mapMarkerBounds

        // With no points, no viewport is returned; otherwise the bounds span every collected
        // point, so two markers give the box with those two points as corners.
        return if (allBoundaries.isNotEmpty()) {
            val bounds = LatLngBounds.Builder()
                .apply { points.addAll(allBoundaries) }
                .build()

            ISOptional(
                ISMapViewInitViewport(
                    position = null,
                    bounds = bounds,
                )
            )
        } else {
            ISOptional(null)
        }
    }

    /**
     * Sets the map and managers that bind() needs, and enables the my-location layer.
     */
    fun init(markerManager: MarkerManager) {
        mapView.setMyLocationEnabled(true)
        map = mapView.map
        this.markerManager = markerManager
        this.polygonManager = PolygonManager(map)

        zoneMapMarkerCollection = ZoneMapMarkerCollection(
            mapView = mapView,
            markerManager = markerManager,
            onMarkerClicked = { marker ->
                onMapZoneClicked?.invoke(marker.zoneId)
            }
        )
    }

    /**
     * Syncing the cache with an empty list returns layers that are then removed from the map, and
     * every marker in the zone collection is cleared.
     */
    fun clear() {
        layerCache.syncCache(emptyList())
            .forEach(GeoJsonLayer::removeLayerFromMap)

        zoneMapMarkerCollection?.markerCollection?.clear()
    }

    companion object {

        /**
         * Flattens every zone's markers into one list in zone order; bind uses it for the desired
         * marker set and for viewport points.
         */
        fun getMapMarkers(data: MapZoneData): ArrayList<MapZone.MapMarker> {
            return data.zones.flatMapTo(arrayListOf()) { it.mapMarkers }
        }
    }
}

package com.instacart.shopper.map.layers

import com.instacart.design.atoms.Color
import com.instacart.design.icon.IconResource
import com.instacart.shopper.ids.compose.text.ViewBasedAttributedText
import com.instacart.shopper.location.LatLng

/**
 * LayerCache matches entries by zoneId, so zones with the same zoneId share one cached layer. The
 * default handler ignores GeoJSON parse errors.
 */
data class MapZoneData(
  val zones: List<MapZone>,
  val onGeoJsonParseError: (MapZone) -> Unit = {},
) {

  /**
   * A config object for custom map zone data
   *
   * @param useInViewportCalculation determines if this zone is used in the viewport calculation
   * @param zOrder determines where this zone is rendered relative to other zones
   */
  data class Config(
    val useInViewportCalculation: Boolean = true,
    val zOrder: Int,
  )

  /**
   * A zone object that can be rendered on a map
   * zones can contain multiple markers with unique latlng, label, icon, and background props
   *
   * @param zoneId unique zone identifier
   * @param zoneName a human readable name for this zone
   * @param styleConfig style configuration for the zone
   * @param geoJson (MultiPolygon or Polygon)
   */
  data class MapZone(
    val zoneId: String,
    val zoneName: String,
    val styleConfig: StyleConfig,
    val config: Config,
    val geoJson: String,
    val clickable: Boolean = true,
    val mapMarkers: List<MapMarker> = emptyList(),
  ) {
    /**
     * A marker that appears within a zone
     *
     * @param zoneId the related zone
     * @param latLng position on the map
     * @param label text to render on top of the marker
     */
    data class MapMarker(
      val zoneId: String,
      val latLng: LatLng,
      val label: ViewBasedAttributedText? = null,
      val icon: IconResource? = null,
      val background: Color? = null,
      val zOrder: Int = 1,
    )

    /**
     * Style config for a map zone
     */
    data class StyleConfig(
      val colors: Colors,
      val borderStrokeWidth: Int = R.dimen.default_zone_map_data_border_width,
    ) {
      /**
       * border may be null while fill is always required. The default borderStrokeWidth is a
       * dimension resource ID, not a pixel value.
       */
      data class Colors(
        val border: Color?,
        val fill: Color,
      )
    }
  }
}

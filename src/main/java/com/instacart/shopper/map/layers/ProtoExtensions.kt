/*
 * Converts MapOverlay protos into MapZoneData.MapZone values for drawing on the map. toMapZone
 * builds a zone's colors with toColor, which asks the transformer for a color and wraps it with
 * alpha when the proto has one. Each proto marker becomes one MapMarker carrying the same zoneId
 * as its zone.
 */
package com.instacart.shopper.map.layers

import com.instacart.design.atoms.Color
import com.instacart.design.atoms.SemanticColor
import com.instacart.shopper.ids.proto.IdsTransformer
import com.instacart.shopper.ids.proto.text
import com.instacart.shopper.ids.shopper.icon.customize
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.rpc.RpcValidationException
import com.telvaren.coreui.extensions.ColorWithAlpha
import instacart.fulfillment.public_apis.incentives.v1.MapOverlay

/**
 * If the transformer returns null, the brand promotional color is used; for example, a color with
 * alpha 0.5 becomes ColorWithAlpha(color, 0.5f), and one without alpha is returned unchanged.
 */
fun MapOverlay.Color.toColor(transformer: IdsTransformer): Color =
  (transformer.color(value_) ?: SemanticColor.BRAND_PROMOTIONAL_REGULAR)
    .let { color -> alpha?.let { ColorWithAlpha(color, it.toFloat()) } ?: color }

/**
 * The zoneId, which defaults to the overlay id as text, also becomes zoneName; useFill false gives
 * a transparent fill and useBorder false drops the border.
 */
fun MapOverlay.toMapZone(
  transformer: IdsTransformer,
  useFill: Boolean = true,
  useBorder: Boolean = true,
  zOrder: Int = 0,
  zoneId: String = "$id",
): MapZoneData.MapZone {
  // A missing fill throws RpcValidationException naming the overlay id, so no zone is returned.
  val fill = fill ?: throw RpcValidationException("fill is required but was null", "Map overlay ID $id")
  // Config sets only zOrder, so useInViewportCalculation keeps its default of true, and clickable
  // also keeps its default of true.
  return MapZoneData.MapZone(
    zoneId = zoneId,
    zoneName = zoneId,
    styleConfig = MapZoneData.MapZone.StyleConfig(
      colors = MapZoneData.MapZone.StyleConfig.Colors(
        border = border?.takeIf { useBorder }?.toColor(transformer),
        fill = if (useFill) fill.toColor(transformer) else SemanticColor.TRANSPARENT,
      )
    ),
    config = MapZoneData.Config(
      zOrder = zOrder,
    ),
    geoJson = geo_json,
    mapMarkers = map_markers.map { mapMarker ->
      MapZoneData.MapZone.MapMarker(
        zoneId = zoneId,
        label = mapMarker.label?.let { transformer.text(it) },
        latLng = mapMarker.lat_lng!!.let { latLng -> LatLng(latLng.latitude, latLng.longitude) },
        icon = mapMarker.icon?.let { icon ->
          icon.icon?.let { icon -> transformer.iconResource(icon) }
            ?.customize(color = icon.tint?.let { transformer.color(it) })
        },
        background = transformer.color(mapMarker.background),
      )
    }
  )
}

package com.instacart.shopper.map.layers

import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.data.geojson.GeoJsonMultiPolygon
import com.google.maps.android.data.geojson.GeoJsonPolygon
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.maps.utilities.models.toLatLng

object LayerSupport {

  /**
   * Get a list of LatLng coordinates respresenting the boundary of the layer
   *
   * @return the boundary representing this layer
   */
  fun layerBoundary(layer: GeoJsonLayer): List<LatLng> = buildList<LatLng> {
    // Null features yield an empty boundary instead of failing.
    for (feature in layer.features ?: emptyList()) {
      when (val geometry = feature.geometry) {
        is GeoJsonPolygon -> addAll(geometry.outerBoundary())

        is GeoJsonMultiPolygon -> {
          // The outer rings of every polygon are concatenated into one list, and holes are
          // ignored.
          geometry.polygons.forEach { polygon ->
            addAll(polygon.outerBoundary())
          }
        }
      }
    }
  }

  /**
   * Get the outer boundary of a GeoJsonPolygon represented by LatLng coordinates
   *
   * @return the outer boundary coordinates of the receiver polygon
   */
  private fun GeoJsonPolygon.outerBoundary(): List<LatLng> = outerBoundaryCoordinates.map { it.toLatLng() }

  /**
   * Check if a layer is valid
   * - There is at least 1 feature
   * - All features have valid geometries
   *
   * @return true if layer is valid info
   */
  fun validGeoJsonLayer(
    layer: GeoJsonLayer,
  ): Boolean {
    val hasValidFeatures = layer.features.any()
    // A ring counts as closed when its first and last coordinates are equal; any geometry other
    // than Polygon or MultiPolygon fails.
    val allValidFeatures = layer.features.all { feature ->
      when (val geometry = feature.geometry) {
        is GeoJsonPolygon -> geometry.outerBoundaryCoordinates.first() == geometry.outerBoundaryCoordinates.last()

        is GeoJsonMultiPolygon -> geometry.polygons.all { polygon ->
          polygon.outerBoundaryCoordinates.first() == polygon.outerBoundaryCoordinates.last()
        }

        else -> false
      }
    }

    // all() is true for no features, so the any() check is what rejects an empty layer.
    return hasValidFeatures && allValidFeatures
  }
}

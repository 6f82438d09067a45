package com.instacart.shopper.map.layers

import com.google.maps.android.data.geojson.GeoJsonLayer

/**
 * A cache of GeoJsonLayers that can be synchronized with zone data
 */
class LayerCache {

  internal val layerCache = mutableMapOf<String, GeoJsonLayer>()

  /**
   * Synchronize layer cache with zone data by removing layers that are no longer present in zone data
   *
   * @param mapZones data that contains map layers/zones
   * @return a list of layer objects that are no longer present in zone data
   */
  fun syncCache(mapZones: List<MapZoneData.MapZone>): List<GeoJsonLayer> = buildList {
    // A set gives constant-time membership checks, and duplicate zone ids collapse into one entry.
    val expectedZoneIds = mapZones.map { it.zoneId }.toSet()

    // remove inactive zones from the layer cache & add to removal list
    layerCache.entries.removeIf { (zoneId, geoJsonLayer) ->
      !(zoneId in expectedZoneIds).also { isActiveZone ->
        if (!isActiveZone) {
          // Collected inside removeIf, so each stale layer is returned once; later syncs no longer
          // find it in the cache.
          add(geoJsonLayer)
        }
      }
    }
  }
}

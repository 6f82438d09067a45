/*
 * Orders zones by ascending zOrder; sortedBy is stable, so ties keep input order.
 */
package com.instacart.shopper.map.layers

class ZoneSort {
  fun sortZones(zones: List<MapZoneData.MapZone>): List<MapZoneData.MapZone> {
    return zones.sortedBy { it.config.zOrder }
  }
}

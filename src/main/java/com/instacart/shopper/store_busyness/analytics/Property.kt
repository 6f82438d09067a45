/*
 * Defines the fixed set of analytics property keys, each object carrying the string sent as its
 * key; StoreBusynessAnalytics.track turns a map keyed by these objects into a map keyed by that
 * string.
 */
package com.instacart.shopper.store_busyness.analytics

/**
 * Each key is a singleton object, so a map keyed by Property holds at most one entry per key.
 */
sealed class Property(val name: String) {

    object WarehouseLocationId : Property(name = "warehouse_location_id")

    object IsCluster : Property(name = "is_cluster")

    object Demand : Property(name = "demand")

    object Promotion : Property(name = "promotion")

    object NorthEasternCoordinateLat : Property(name = "north_eastern_coordinate_latitude")

    object NorthEasternCoordinateLng : Property(name = "north_eastern_coordinate_longitude")

    object SouthWesternCoordinateLat : Property(name = "south_western_coordinate_latitude")

    object SouthWesternCoordinateLng : Property(name = "south_western_coordinate_longitude")

    object CenterLat : Property(name = "latitude")

    object CenterLng : Property(name = "longitude")

    object Stores : Property(name = "stores")

    object StoresTriggeringOrbitsUpdate : Property(name = "stores_triggering_orbits_update_location_ids")
}

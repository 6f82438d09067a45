/*
 * Immutable holder for a list of store records and nearby zone ids.
 */
package com.instacart.shopper.store_busyness.data

data class Stores(val storeData: ArrayList<StoreData>, val nearbyZoneIds: List<Long>)

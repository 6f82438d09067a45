/*
 * Lets a store location go into a PointQuadTree for spatial lookup, carrying its warehouse
 * location ID.
 */
package com.instacart.shopper.store_busyness.data

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.projection.Point
import com.google.maps.android.quadtree.PointQuadTree

data class StoreQuadItem(
    val lat: Double,
    val lng: Double,
    val warehouseLocationId: Long
) : PointQuadTree.Item {
    /**
     * Projected once at construction, so getPoint returns the same Point on every call.
     */
    private val projectedPoint = PROJECTION.toPoint(LatLng(lat, lng))
    override fun getPoint(): Point = projectedPoint
}

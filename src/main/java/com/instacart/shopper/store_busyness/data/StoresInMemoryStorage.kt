/*
 * Keeps store records in memory and finds those whose orbit reaches a location. insert maps each
 * StoreData by warehouseLocationId and adds a quadtree point for each new id, while clear empties
 * both and resets the radius. A search first takes tree candidates in a box sized by the largest
 * orbit radius inserted, then keeps the stores whose own radius covers the location. Each
 * operation is a lazy Rx source that locks the instance around the tree and map.
 */
package com.instacart.shopper.store_busyness.data

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.google.maps.android.geometry.Bounds
import com.google.maps.android.projection.SphericalMercatorProjection
import com.google.maps.android.quadtree.PointQuadTree
import com.instacart.shopper.location.Location
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class StoresInMemoryStorage : StoresStorage {
  /**
   * Starting search radius in meters; insert only ever raises it and clear restores the start
   * value.
   */
  private var maxOrbitRadius = 321.869
  private val quadTree = PointQuadTree<StoreQuadItem>(0.0, 1.0, 0.0, 1.0)
  private val warehouseLocationIdToStore = HashMap<Long, StoreData>()

  override fun clear(): Completable {
    return Completable.fromAction {
      synchronized(this) {
        maxOrbitRadius = 321.869
        quadTree.clear()
        warehouseLocationIdToStore.clear()
      }
    }
  }

  override fun insert(storeData: ArrayList<StoreData>): Completable {
    return Completable.fromAction {
      synchronized(this) {
        val quadItems = ArrayList<Pair<StoreData, StoreQuadItem>>(storeData.size)
        // The first pass raises maxOrbitRadius to the largest non-null orbitRadiusMeters, so
        // 321.869 followed by a store with 500 gives 500, while smaller values leave it unchanged.
        storeData.forEach { data ->
          data.orbitRadiusMeters?.let {
            maxOrbitRadius = Math.max(maxOrbitRadius, it.toDouble())
          }
          val quadItem = StoreQuadItem(data.latitude, data.longitude, data.warehouseLocationId)
          quadItems.add(data to quadItem)
        }
        quadItems.forEach { (data, quadItem) ->
          val oldData = warehouseLocationIdToStore.get(quadItem.warehouseLocationId)
          warehouseLocationIdToStore.put(quadItem.warehouseLocationId, data)
          // Only new warehouse locations are added to the tree; existing ones just get their data replaced.
          if (oldData == null) {
            quadTree.add(quadItem)
          }
        }
      }
    }
  }

  override fun searchNearbyStoresWithinRadius(location: Location): Single<List<StoreData>> {
    return Single.fromCallable {
      val center = LatLng(location.latitude, location.longitude)
      val radius = maxOrbitRadius
      // Points at the current radius due west, north, east and south of center, at headings 270,
      // 0, 90 and 180 degrees.
      val west = SphericalUtil.computeOffset(center, radius, 270.0)
      val north = SphericalUtil.computeOffset(center, radius, 0.0)
      val east = SphericalUtil.computeOffset(center, radius, 90.0)
      val south = SphericalUtil.computeOffset(center, radius, 180.0)
      val centerPoint = PROJECTION.toPoint(center)
      val westPoint = PROJECTION.toPoint(west)
      val northPoint = PROJECTION.toPoint(north)
      val eastPoint = PROJECTION.toPoint(east)
      val southPoint = PROJECTION.toPoint(south)
      val bounds = Bounds(
          centerPoint.x - westPoint.x,
          centerPoint.x + eastPoint.x,
          centerPoint.y - southPoint.y,
          centerPoint.y + northPoint.y
      )
      // The tree and map are read under the same lock as insert and clear, so the search sees one
      // consistent state of both.
      synchronized(this) {
        quadTree.search(bounds)
            .filter {
              // Exact check: a store 400 m away passes with orbitRadiusMeters 500 but fails with
              // null, which falls back to 321.869.
              warehouseLocationIdToStore.get(it.warehouseLocationId)?.let { store ->
                SphericalUtil.computeDistanceBetween(
                    LatLng(store.latitude, store.longitude),
                    center
                ) <= (store.orbitRadiusMeters?.toDouble() ?: 321.869)
              } ?: false
            }
            .mapNotNull {
              // Maps ids back to their current StoreData; the filter has already dropped ids
              // absent from the map.
              warehouseLocationIdToStore.get(it.warehouseLocationId)
            }
      }
    }
  }
}

// Shared projection so that it is only created once.
internal val PROJECTION = SphericalMercatorProjection(1.0)

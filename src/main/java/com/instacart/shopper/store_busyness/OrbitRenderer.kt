/*
 * Draws translucent orbit circles for store cluster items on the map view's Google map. idToCircle
 * is keyed by warehouseLocationId, so each store has at most one circle. Every removal goes
 * through removeCircle. updateCircles reduces a cluster to its top item's circle.
 */
package com.instacart.shopper.store_busyness

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import com.instacart.shopper.maps.utilities.views.ISMapView

internal class OrbitRenderer(
    private val mapView: ISMapView<GoogleMap>
) {
    /**
     * Removing an entry here does not erase the drawn circle, so removeCircle must also be called
     * on it.
     */
    internal val idToCircle = mutableMapOf<Long, Circle>()

    fun removeCircle(item: StoreClusterItem) {
        // Drops the entry and erases the drawn circle; does nothing if the store has no circle.
        idToCircle.remove(item.store.warehouseLocationId)?.remove()
    }

    fun updateCircle(item: StoreClusterItem, lng: LatLng) {

        // Hidden items and items without an orbit lose their circle instead of keeping a stale
        // one.
        if (!item.isVisible) {
            removeCircle(item)
            return
        }

        val orbit = item.orbit
        if (orbit == null) {

            removeCircle(item)

        } else if (idToCircle[item.store.warehouseLocationId] == null) {

            // Fill alpha is 255 × 0.20 = 51, about 20% opaque, and the stroke is transparent.
            val circle = mapView.map.addCircle(
                CircleOptions()
                    .center(lng)
                    .radius(orbit.radiusInMeters)
                    .strokeColor(Color.TRANSPARENT)
                    .fillColor(
                        ColorUtils.setAlphaComponent(
                            orbit.color.value(mapView.view),
                            (255 * 0.20).toInt()
                        )
                    )
            )
            circle.tag = item

            idToCircle[item.store.warehouseLocationId] = circle

        } else {
            // Existing circles are changed in place so the map never holds two circles for one
            // store.
            idToCircle[item.store.warehouseLocationId]?.let { circle ->
                circle.center = lng
                circle.radius = orbit.radiusInMeters
                circle.fillColor = ColorUtils.setAlphaComponent(
                    orbit.color.value(mapView.view),
                    (255 * 0.20).toInt()
                )
                circle.tag = item
            }
        }
    }

    /**
     * All items except the top item lose their circle, and the top item's circle is drawn at lng.
     * If there is no top item, every item's circle is removed.
     */
    fun updateCircles(cluster: Cluster<StoreClusterItem>, lng: LatLng) {
        val topItem = cluster.getTopItem()

        // remove all old circles
        cluster.items.forEach { if (it != topItem) removeCircle(it) }

        topItem?.let {
            updateCircle(it, lng)
        }
    }
}

/*
 * Collects every LatLng from nested lists, depth first and in order; elements of other types are
 * skipped, so [a, [b, [c]], "x"] gives [a, b, c].
 */
package com.instacart.shopper.maps.utilities.views

import com.google.android.gms.maps.model.LatLng

fun flattenPositions(list: MutableList<Any>): ArrayList<LatLng> {
    val mapPoints: MutableList<LatLng> = ArrayList()
    for (item in list) {
        if (item is LatLng) {
            mapPoints.add(item)
        } else if (item is MutableList<*>) {
            mapPoints.addAll(flattenPositions(item as MutableList<Any>))
        }
    }
    // The cast holds because mapPoints is created as an ArrayList.
    return mapPoints as ArrayList<LatLng>
}

/*
 * Converts the app's map models to Google Maps types and back. A SOLID route style maps to a null
 * pattern and DOTTED to a gap-and-dot pattern. Bounds are rebuilt from every point, so the result
 * is the smallest box holding all of them.
 */
package com.instacart.shopper.maps.utilities.models

import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem

fun ISRouteStyle.toGoogle(): List<PatternItem>? = when (this) {
    ISRouteStyle.SOLID -> null
    // The pattern repeats a 20-pixel gap followed by a dot.
    ISRouteStyle.DOTTED -> listOf(Gap(20f), Dot())
}

fun com.instacart.shopper.location.LatLng.toGoogleLatLng(): com.google.android.gms.maps.model.LatLng {
    return com.google.android.gms.maps.model.LatLng(latitude, longitude)
}

fun LatLngBounds.toGoogleLatLngBounds(): com.google.android.gms.maps.model.LatLngBounds {
    val builder = com.google.android.gms.maps.model.LatLngBounds.builder()
    points.forEach {
        builder.include(it.toGoogleLatLng())
    }
    // With an empty points list, build() throws, because the Google builder needs at least one
    // point.
    return builder.build()
}

fun LatLng.toLatLng(): com.instacart.shopper.location.LatLng =
    com.instacart.shopper.location.LatLng(latitude, longitude)

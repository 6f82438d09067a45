/*
 * Turns a map annotation into a Location, dropping its type, title and logo URL.
 */
package com.instacart.shopper.safety.alert.data

import com.instacart.shopper.location.Location

fun MapAnnotation.toLocation() = Location(
  latitude = latitude,
  longitude = longitude
)

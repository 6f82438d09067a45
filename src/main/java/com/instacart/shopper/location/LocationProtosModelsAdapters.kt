/*
 * Converts a Location into the v1 proto Location. Most fields map one to one, with these renames:
 * latLonAccuracy becomes accuracy and bearing becomes direction. timeMillis is read as epoch
 * milliseconds into the measured_at Instant, and isMock is nested under the android platform
 * indicators.
 */
package com.instacart.shopper.location

import instacart.fulfillment.public_apis.locations.v1.LocationPlatformAndroidIndicators
import instacart.fulfillment.public_apis.locations.v1.LocationPlatformIndicators
import java.time.Instant

internal fun Location.toProtoLocation(): instacart.fulfillment.public_apis.locations.v1.Location {
  val platformAndroidIndicator = LocationPlatformAndroidIndicators(
    is_mock = isMock,
  )

  val platformIndicator = LocationPlatformIndicators(
    android = platformAndroidIndicator,
  )

  return instacart.fulfillment.public_apis.locations.v1.Location(
    latitude = latitude,
    longitude = longitude,
    altitude = altitude,
    accuracy = latLonAccuracy,
    speed = speed,
    direction = bearing,
    measured_at = Instant.ofEpochMilli(timeMillis),
    altitude_accuracy = altitudeAccuracy,
    speed_accuracy = speedAccuracy,
    direction_accuracy = bearingAccuracy,
    platform_indicators = platformIndicator,
  )
}

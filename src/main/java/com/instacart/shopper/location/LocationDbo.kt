/*
 * Stores one location fix as a database row: required coordinates, provider, time and mock flag,
 * plus optional accuracy, altitude, speed and bearing readings.
 */
package com.instacart.shopper.location

data class LocationDbo(
  val latitude: Double,
  val longitude: Double,
  val lat_lon_accuracy: Double?,
  val altitude: Double?,
  val altitude_accuracy: Double?,
  val speed: Double?,
  val speed_accuracy: Double?,
  val bearing: Double?,
  val bearing_accuracy: Double?,
  val provider: String,
  val time_millis: Long,
  val is_mock: Boolean
) {
  /**
   * Prints one field per line; trimMargin strips everything up to each '|' so output is
   * left-aligned, and null optional fields print as "null".
   */
  override fun toString(): String = """
  |LocationDbo [
  |  latitude: $latitude
  |  longitude: $longitude
  |  lat_lon_accuracy: $lat_lon_accuracy
  |  altitude: $altitude
  |  altitude_accuracy: $altitude_accuracy
  |  speed: $speed
  |  speed_accuracy: $speed_accuracy
  |  bearing: $bearing
  |  bearing_accuracy: $bearing_accuracy
  |  provider: $provider
  |  time_millis: $time_millis
  |  is_mock: $is_mock
  |]
  """.trimMargin()
}

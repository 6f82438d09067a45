package com.instacart.shopper.location

/**
 * One location fix, as the location client reports it and [LocationDbo] stores it. Null accuracy,
 * altitude, speed or bearing means that value was absent; [isMock] flags a simulated fix.
 */
data class Location(
  val latitude: Double,
  val longitude: Double,
  val latLonAccuracy: Double? = null,
  val altitude: Double? = null,
  val altitudeAccuracy: Double? = null,
  val speed: Double? = null,
  val speedAccuracy: Double? = null,
  val bearing: Double? = null,
  val bearingAccuracy: Double? = null,
  val provider: String = "",
  val timeMillis: Long = 0L,
  val isMock: Boolean = false,
)

fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)

/** A fix at this point, with nothing else known about it. */
fun LatLng.toLocation(): Location = Location(latitude, longitude)

/** Distance in meters over the earth's surface, as android.location.Location measures it. */
fun LatLng.distanceTo(other: LatLng): Double {
  val results = FloatArray(1)
  android.location.Location.distanceBetween(latitude, longitude, other.latitude, other.longitude, results)
  return results[0].toDouble()
}

fun Location.distanceTo(other: Location): Double = toLatLng().distanceTo(other.toLatLng())

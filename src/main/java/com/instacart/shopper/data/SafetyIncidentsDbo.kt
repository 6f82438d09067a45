/*
 * Holds one safety incident as an immutable value: tracking id, title, pin title, a Date, and a
 * latitude/longitude pair, compared and hashed over all six fields. The nested Adapter holds the
 * Date adapter for incident_time.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISCustomSqlDelightAdapter
import java.util.Date

class SafetyIncidentsDbo (
  val incident_tracking_id: String,
  val title: String,
  val pin_title: String,
  val incident_time: Date,
  val latitude: Double,
  val longitude: Double
) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SafetyIncidentsDbo) return false

      if (incident_tracking_id != other.incident_tracking_id) return false
      if (title != other.title) return false
      if (pin_title != other.pin_title) return false
      if (incident_time != other.incident_time) return false
      // Double.compare is used instead of != so that NaN equals NaN and 0.0 differs from -0.0.
      // This matches the Double hashCode below and keeps equal objects hashing alike.
      if (java.lang.Double.compare(latitude, other.latitude) != 0) return false
      if (java.lang.Double.compare(longitude, other.longitude) != 0) return false

      return true
    }

    override fun hashCode(): Int {
      var result = incident_tracking_id.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + pin_title.hashCode()
      result = 31 * result + incident_time.hashCode()
      // Double hashes come from the value's bit pattern, so 0.0 and -0.0 hash differently,
      // consistent with the compare-based equality above.
      result = 31 * result + latitude.hashCode()
      result = 31 * result + longitude.hashCode()
      return result
    }

    override fun toString(): String = """
    |SafetyIncidentsDbo [
    |  incident_tracking_id: $incident_tracking_id
    |  title: $title
    |  pin_title: $pin_title
    |  incident_time: $incident_time
    |  latitude: $latitude
    |  longitude: $longitude
    |]
    """.trimMargin()

    public class Adapter (
    val incident_timeAdapter: ISCustomSqlDelightAdapter<Date>
    )
}

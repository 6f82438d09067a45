/*
 * Converts ISAvailabilitiesForDay to and from JSON, delegating the date and both list types to
 * adapters obtained from the given Moshi instance. fromJson accepts keys in any order, skips
 * unknown ones, and builds the object with named arguments once the object is closed. day may be
 * null, but availabilities and zones may not be an explicit JSON null; those nulls are gathered
 * and thrown together. toJson writes all three keys in the order day, availabilities, zones.
 */
package com.instacart.shopper.data.schedule.availability

import com.instacart.shopper.data.driver.ISZone
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date
import kotlin.KotlinNullPointerException

class ISAvailabilitiesForDayJsonAdapter(moshi: Moshi) :
    JsonAdapter<ISAvailabilitiesForDay>() {
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("day", "availabilities", "zones")

  @JvmField
  val nullableDateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "day")

  @JvmField
  val listOfNullableEAdapter: JsonAdapter<List<ISAvailabilityHour>> =
      moshi.adapter<List<ISAvailabilityHour>>(Types.newParameterizedType(List::class.java,
      ISAvailabilityHour::class.java), emptySet(), "availabilities")

  @JvmField
  val listOfNullableEAdapter1: JsonAdapter<List<ISZone>> = moshi.adapter<List<ISZone>>(
      Types.newParameterizedType(List::class.java, ISZone::class.java), emptySet(), "zones")

  override fun fromJson(reader: JsonReader): ISAvailabilitiesForDay {
    var errors: Set<Throwable> = emptySet()
    var day: Date? = null
    var availabilities: List<ISAvailabilityHour>? = null
    var zones: List<ISZone>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null and a missing key both leave day null, the same as the constructor
        // default.
        0 -> day = nullableDateAdapter.fromJson(reader)
        1 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          // An explicit null is an error here, even though leaving the key out entirely is
          // accepted below.
          if (value == null) {
            errors = errors + Util.unexpectedNull("availabilities", "availabilities", reader)
          } else {
            availabilities = value
          }
        }
        2 -> {
          val value = listOfNullableEAdapter1.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("zones", "zones", reader)
          } else {
            zones = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Absent list keys become empty lists, so {"day": null} parses to a null day with no hours and
    // no zones.
    return ISAvailabilitiesForDay(
        day = day,
        availabilities = availabilities ?: emptyList(),
        zones = zones ?: emptyList()
    )
  }

  /**
   * A null value is rejected rather than written as JSON null; wrap with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value: ISAvailabilitiesForDay?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    nullableDateAdapter.toJson(writer, value.day)
    writer.name("availabilities")
    listOfNullableEAdapter.toJson(writer, value.availabilities)
    writer.name("zones")
    listOfNullableEAdapter1.toJson(writer, value.zones)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ISAvailabilitiesForDay)"
  }
}

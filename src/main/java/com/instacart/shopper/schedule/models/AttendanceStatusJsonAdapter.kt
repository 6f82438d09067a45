/*
 * Converts AttendanceStatus to and from a JSON object with Moshi, mapping four snake_case keys
 * onto the data class properties. Reading walks the object key by key and matches each name
 * against the options table by index. Every value is decoded through one shared nullable Int
 * adapter, so a missing or null key leaves its property null and never fails the parse. Writing
 * emits all four keys in a fixed order, passing null values through the same shared adapter.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttendanceStatusJsonAdapter(moshi: Moshi) : JsonAdapter<AttendanceStatus>() {
  /**
   * Index order here must match the when branches in fromJson: index 0 is total_points and index 3
   * is recovery_period.
   */
  val options: JsonReader.Options = JsonReader.Options.of("total_points",
      "current_points", "points_at_risk", "recovery_period")

  /**
   * One adapter serves all four properties because each is an Int?; the trailing name is only
   * passed to Moshi for labelling.
   */
  val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalPoints")

  override fun toString(): String = "GeneratedJsonAdapter(AttendanceStatus)"

  override fun fromJson(reader: JsonReader): AttendanceStatus {
    val errors = setOf<String>()
    var totalPoints: Int? = null
    var currentPoints: Int? = null
    var pointsAtRisk: Int? = null
    var recoveryPeriodInDays: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 for any other key; a key that
      // appears twice overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so the reader is positioned on the next
          // key.
          reader.skipValue()
        }
        0 -> totalPoints = nullableIntAdapter.fromJson(reader)
        1 -> currentPoints = nullableIntAdapter.fromJson(reader)
        2 -> pointsAtRisk = nullableIntAdapter.fromJson(reader)
        3 -> recoveryPeriodInDays = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return AttendanceStatus(
        totalPoints = totalPoints,
        currentPoints = currentPoints,
        pointsAtRisk = pointsAtRisk,
        recoveryPeriodInDays = recoveryPeriodInDays)
  }

  /**
   * A null top-level value is rejected here; callers that need null output must wrap the adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: AttendanceStatus?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_points")
    nullableIntAdapter.toJson(writer, value.totalPoints)
    writer.name("current_points")
    nullableIntAdapter.toJson(writer, value.currentPoints)
    writer.name("points_at_risk")
    nullableIntAdapter.toJson(writer, value.pointsAtRisk)
    writer.name("recovery_period")
    nullableIntAdapter.toJson(writer, value.recoveryPeriodInDays)
    writer.endObject()
  }
}

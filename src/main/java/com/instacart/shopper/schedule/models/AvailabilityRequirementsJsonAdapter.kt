/*
 * Reads and writes AvailabilityRequirements as JSON through Moshi, with all three properties
 * required. fromJson gathers values into nullable locals while scanning keys, and records an error
 * for each null it reads. After the object closes, it adds a missing-property error for each value
 * that was neither set nor seen as null. All errors are thrown together in one JsonDataException
 * joined by newlines, so a caller sees every bad field at once. toJson writes the three keys in a
 * fixed order using the shared Int adapter and a list adapter.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AvailabilityRequirementsJsonAdapter(moshi: Moshi) : JsonAdapter<AvailabilityRequirements>() {
  /**
   * Positions here are the branch numbers in fromJson: 0 is total_min, 1 is priority_days_min and
   * 2 is priority_days.
   */
  val options: JsonReader.Options = JsonReader.Options.of("total_min",
      "priority_days_min", "priority_days")

  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "totalMin")

  /**
   * Elements are read with Moshi's boxed Integer adapter, so the JSON array is decoded into a
   * List<Int>.
   */
  val listOfNullableEAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Integer::class.java), emptySet(),
      "priorityDays")

  override fun toString(): String = "GeneratedJsonAdapter(AvailabilityRequirements)"

  override fun fromJson(reader: JsonReader): AvailabilityRequirements {
    // Errors accumulate in a set that is reassigned with +, which drops identical messages and
    // keeps insertion order for the final joined text.
    var errors = setOf<String>()
    var totalMin: Int? = null
    var priorityDaysMin: Int? = null
    var priorityDays: List<Int>? = null
    // Set when an explicit null was read, so the property is not reported as missing too.
    var totalMinWasNull = false
    var priorityDaysMinWasNull = false
    var priorityDaysWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // If the adapter yields null, it is recorded as an error instead of being thrown at
          // once, so parsing continues to the end of the object.
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("totalMin", "total_min", reader).message.orEmpty()
            totalMinWasNull = true
          } else {
            totalMin = result
          }
        }
        1 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("priorityDaysMin", "priority_days_min", reader)
                .message.orEmpty()
            priorityDaysMinWasNull = true
          } else {
            priorityDaysMin = result
          }
        }
        2 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("priorityDays", "priority_days", reader)
                .message.orEmpty()
            priorityDaysWasNull = true
          } else {
            priorityDays = result
          }
        }
      }
    }
    reader.endObject()
    // Example: {"priority_days": null} gives an unexpected-null error for priorityDays, and these
    // checks add missing-property errors for totalMin and priorityDaysMin, three lines in one
    // exception.
    if (!totalMinWasNull && totalMin == null) {
      errors = errors + Util.missingProperty("totalMin", "total_min", reader).message.orEmpty()
    }
    if (!priorityDaysMinWasNull && priorityDaysMin == null) {
      errors = errors + Util.missingProperty("priorityDaysMin", "priority_days_min", reader)
          .message.orEmpty()
    }
    if (!priorityDaysWasNull && priorityDays == null) {
      errors = errors + Util.missingProperty("priorityDays", "priority_days", reader)
          .message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // These !! assertions cannot fail, because any null local would have added an error and thrown
    // above.
    return AvailabilityRequirements(
        totalMin = totalMin!!,
        priorityDaysMin = priorityDaysMin!!,
        priorityDays = priorityDays!!)
  }

  override fun toJson(writer: JsonWriter, value: AvailabilityRequirements?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_min")
    intAdapter.toJson(writer, value.totalMin)
    writer.name("priority_days_min")
    intAdapter.toJson(writer, value.priorityDaysMin)
    writer.name("priority_days")
    listOfNullableEAdapter.toJson(writer, value.priorityDays)
    writer.endObject()
  }
}

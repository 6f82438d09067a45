/*
 * Converts TimeOffRequestData to and from a JSON object with the keys title, description,
 * starts_at and ends_at, using one shared String adapter and one shared Date adapter. Every
 * property is optional: a missing key or a JSON null leaves it null, and unknown names are skipped
 * with their values, so no error is collected for absent data. Writing always emits all four names
 * in the order listed, and null values are left to the writer's null handling.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class TimeOffRequestDataJsonAdapter(moshi: Moshi) : JsonAdapter<TimeOffRequestData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "starts_at", "ends_at")

  /**
   * One String adapter serves both title and description, because they share the same type and
   * have no qualifier annotations.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi passed to the constructor must
   * register one or this lookup fails. The same instance serves starts_at and ends_at, so both use
   * one date format.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "startsAt")

  override fun fromJson(reader: JsonReader): TimeOffRequestData? {
    val errors: Set<Throwable> = emptySet()
    var title: String? = null
    var description: String? = null
    var startsAt: Date? = null
    var endsAt: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        // starts_at and ends_at are read independently; nothing here compares them or requires
        // both to be present.
        2 -> startsAt = nullableDateAdapter.fromJson(reader)
        3 -> endsAt = nullableDateAdapter.fromJson(reader)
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
    return TimeOffRequestData(
        title = title,
        description = description,
        startsAt = startsAt,
        endsAt = endsAt
    )
  }

  override fun toJson(writer: JsonWriter, value: TimeOffRequestData?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("starts_at")
    // Dates are written through the same adapter that reads them, so a written object reads back
    // with the same format.
    nullableDateAdapter.toJson(writer, value.startsAt)
    writer.name("ends_at")
    nullableDateAdapter.toJson(writer, value.endsAt)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TimeOffRequestData)"
}

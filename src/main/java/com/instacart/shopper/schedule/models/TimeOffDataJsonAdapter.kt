/*
 * Maps TimeOffData to a JSON object with the keys summary and upcoming, reading and writing each
 * through a Moshi adapter built once in the constructor. Both properties are optional: a missing
 * key or a JSON null leaves the property null, and names outside the options list are skipped
 * along with their values. Output lists summary before upcoming, and whether null values appear
 * depends on the writer's null handling.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TimeOffDataJsonAdapter(moshi: Moshi) : JsonAdapter<TimeOffData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("summary", "upcoming")

  private val nullableRowWithInfoAdapter: JsonAdapter<RowWithInfo?> =
      moshi.adapter(RowWithInfo::class.java, emptySet(), "summary")

  /**
   * Only the list itself may be null here; any null elements inside it are handled by the list
   * adapter Moshi supplies.
   */
  private val nullableListOfNullableEAdapter: JsonAdapter<List<TimeOffRow>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimeOffRow::class.java),
      emptySet(), "upcoming")

  override fun fromJson(reader: JsonReader): TimeOffData? {
    val errors: Set<Throwable> = emptySet()
    var summary: RowWithInfo? = null
    var upcoming: List<TimeOffRow>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> summary = nullableRowWithInfoAdapter.fromJson(reader)
        1 -> upcoming = nullableListOfNullableEAdapter.fromJson(reader)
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
    return TimeOffData(
        summary = summary,
        upcoming = upcoming
    )
  }

  override fun toJson(writer: JsonWriter, value: TimeOffData?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("summary")
    nullableRowWithInfoAdapter.toJson(writer, value.summary)
    writer.name("upcoming")
    nullableListOfNullableEAdapter.toJson(writer, value.upcoming)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TimeOffData)"
}

/*
 * Reads and writes SickDaysData as a JSON object whose one known key, summary, is handed to a
 * nullable RowWithInfo adapter from Moshi. An absent summary and a null summary both give a null
 * property, and unknown keys are skipped, so reading fails only on malformed JSON or a failing
 * nested adapter.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SickDaysDataJsonAdapter(moshi: Moshi) : JsonAdapter<SickDaysData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("summary")

  private val nullableRowWithInfoAdapter: JsonAdapter<RowWithInfo?> =
      moshi.adapter(RowWithInfo::class.java, emptySet(), "summary")

  override fun fromJson(reader: JsonReader): SickDaysData? {
    val errors: Set<Throwable> = emptySet()
    var summary: RowWithInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If summary appears more than once, the last value wins.
        0 -> summary = nullableRowWithInfoAdapter.fromJson(reader)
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
    return SickDaysData(
        summary = summary
    )
  }

  override fun toJson(writer: JsonWriter, value: SickDaysData?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("summary")
    // When summary is null, the nested adapter writes a null value, which JsonWriter drops along
    // with its name unless serializeNulls is on.
    nullableRowWithInfoAdapter.toJson(writer, value.summary)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SickDaysData)"
}

/*
 * Converts InformationData to and from JSON with Moshi. Reading walks the object and matches each
 * key against three known names. Values are decoded through one shared nullable String adapter, so
 * absent, null or unknown keys never fail the parse and simply leave fields null. Writing emits
 * title, description and url in that order.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InformationDataJsonAdapter(moshi: Moshi) : JsonAdapter<InformationData>() {
  /**
   * Order here fixes the indices in fromJson's when: 0 is title, 1 is description and 2 is url.
   */
  val options: JsonReader.Options = JsonReader.Options.of("title", "description", "url")

  /**
   * All three properties share this adapter because each is a String?.
   */
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  override fun toString(): String = "GeneratedJsonAdapter(InformationData)"

  override fun fromJson(reader: JsonReader): InformationData {
    val errors = setOf<String>()
    var title: String? = null
    var description: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value wins, because each branch overwrites its local.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> url = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return InformationData(title = title, description = description,
        url = url)
  }

  /**
   * A null top-level value throws; wrap the adapter with nullSafe() to allow one.
   */
  override fun toJson(writer: JsonWriter, value: InformationData?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}

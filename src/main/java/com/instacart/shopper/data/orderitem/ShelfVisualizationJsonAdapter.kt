/*
 * Reads and writes ShelfVisualization as a JSON object with the single key webview_url, delegating
 * the string itself to Moshi's nullable String adapter. fromJson records in a bit mask whether the
 * key appeared, and uses that to choose between passing the read value and calling the constructor
 * with its default.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [ShelfVisualization].
 */
class ShelfVisualizationJsonAdapter(moshi: Moshi) : JsonAdapter<ShelfVisualization>() {
  val options: JsonReader.Options = JsonReader.Options.of("webview_url")

  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "webviewUrl")

  override fun toString() = "GeneratedJsonAdapter(ShelfVisualization)"

  override fun fromJson(reader: JsonReader): ShelfVisualization {
    val errors = emptySet<String>()
    var mask0 = -1
    var webviewUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching entry in options, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          webviewUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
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
    // Bit 0 cleared means webview_url was present, even with a JSON null; otherwise the
    // no-argument constructor supplies the default null.
    return if (mask0 == 0xfffffffe.toInt()) {
      ShelfVisualization(
      webviewUrl = webviewUrl
      )
    }
    else {
      ShelfVisualization()
    }
  }

  override fun toJson(writer: JsonWriter, value: ShelfVisualization?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("webview_url")
    nullableStringAdapter.toJson(writer, value.webviewUrl)
    writer.endObject()
  }
}

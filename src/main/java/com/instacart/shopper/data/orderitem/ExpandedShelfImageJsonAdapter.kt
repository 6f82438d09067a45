/*
 * Converts ExpandedShelfImage to and from a JSON object with the keys "image" and
 * "analytics_event_name". fromJson passes the image to a nullable ShelfImageData adapter and the
 * name to a String adapter. A null name is recorded as an error and thrown only after the object
 * has been closed. Unlike image_url in the view adapter, an absent name is not an error. toJson
 * writes both keys back in the same order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ExpandedShelfImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExpandedShelfImage>() {
  /**
   * Index 0 is "image" and index 1 is "analytics_event_name", matching the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image",
      "analytics_event_name")

  private val nullableShelfImageDataAdapter: JsonAdapter<ShelfImageData?> =
      moshi.adapter(ShelfImageData::class.java, emptySet(), "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "analyticsEventName")

  override fun fromJson(reader: JsonReader): ExpandedShelfImage {
    var errors: Set<String> = emptySet()
    var image: ShelfImageData? = null
    var analyticsEventName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = nullableShelfImageDataAdapter.fromJson(reader)
        1 -> {
          val _tmp = stringAdapter.fromJson(reader)
          // Only an explicit JSON null is rejected. For example, {"analytics_event_name": null}
          // throws a JsonDataException, while {"image": null} reaches the constructor with no name
          // read.
          if (_tmp == null) {
            errors = errors + Util.unexpectedNull("analyticsEventName", "analytics_event_name",
                reader).message.orEmpty()
          } else {
            analyticsEventName = _tmp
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
    // An absent "analytics_event_name" falls back to an empty string.
    return ExpandedShelfImage(
        image = image,
        analyticsEventName = analyticsEventName ?: ""
    )
  }

  override fun toJson(writer: JsonWriter, value: ExpandedShelfImage?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    nullableShelfImageDataAdapter.toJson(writer, value.image)
    writer.name("analytics_event_name")
    stringAdapter.toJson(writer, value.analyticsEventName)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ExpandedShelfImage").append(')') }
}

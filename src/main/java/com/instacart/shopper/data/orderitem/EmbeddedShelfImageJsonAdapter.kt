/*
 * Converts EmbeddedShelfImage to and from JSON for Moshi, using the snake_case keys. fromJson
 * fills local values from the matching adapters and skips unknown keys. It throws only when
 * analytics_event_name is explicitly null, and otherwise builds the object, with an absent name
 * becoming an empty string. toJson writes the three keys in a fixed order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmbeddedShelfImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmbeddedShelfImage>() {

  /**
   * Indices 0 to 2 in fromJson follow the order of this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "image", "expanded_image", "analytics_event_name")

  private val nullableShelfImageDataAdapter: JsonAdapter<ShelfImageData?> =
      moshi.adapter(ShelfImageData::class.java, emptySet(), "image")

  private val nullableExpandedShelfImageAdapter:
      JsonAdapter<ExpandedShelfImage?> =
      moshi.adapter(ExpandedShelfImage::class.java, emptySet(), "expandedImage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "analyticsEventName")

  override fun toString(): String = "GeneratedJsonAdapter(EmbeddedShelfImage)"

  override fun fromJson(reader: JsonReader): EmbeddedShelfImage {
    // Errors are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    var image: ShelfImageData? = null
    var expandedImage: ExpandedShelfImage? = null
    var analyticsEventName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both images are nullable, so a JSON null or a missing key leaves them null without an
        // error.
        0 -> image = nullableShelfImageDataAdapter.fromJson(reader)
        1 -> expandedImage = nullableExpandedShelfImageAdapter.fromJson(reader)
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // An explicit null is an error, but a missing key is not; it falls through to the
            // default at construction.
            errors = errors + Util.unexpectedNull(
                "analyticsEventName", "analytics_event_name", reader).message
          } else {
            analyticsEventName = value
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
    // A missing analytics_event_name gives "" here, the same value as the constructor default.
    return EmbeddedShelfImage(
        image = image,
        expandedImage = expandedImage,
        analyticsEventName = analyticsEventName ?: ""
    )
  }

  /**
   * Throws on a null value, so writing null needs the adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: EmbeddedShelfImage?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    nullableShelfImageDataAdapter.toJson(writer, value.image)
    writer.name("expanded_image")
    nullableExpandedShelfImageAdapter.toJson(writer, value.expandedImage)
    writer.name("analytics_event_name")
    stringAdapter.toJson(writer, value.analyticsEventName)
    writer.endObject()
  }
}

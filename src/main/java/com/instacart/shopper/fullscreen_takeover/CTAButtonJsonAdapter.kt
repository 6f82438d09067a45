/*
 * Reads and writes CTAButton as a JSON object with the keys text and link, both handled by one
 * nullable-string adapter obtained from Moshi. fromJson matches each key by its index in options,
 * skips any other key, and records the keys it saw in a bit mask. toJson writes both keys in a
 * fixed order and refuses a null button.
 */
package com.instacart.shopper.fullscreen_takeover

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class CTAButtonJsonAdapter(moshi: Moshi) : JsonAdapter<CTAButton>() {

  /**
   * Position in this list is the index that selectName returns: 0 for text and 1 for link.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "link")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  override fun fromJson(reader: JsonReader): CTAButton {
    val errors = emptySet<String>()
    var text: String? = null
    var link: String? = null

    reader.beginObject()
    // Each bit is cleared once the matching property has been read.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -4 is -1 with bits 0 and 1 cleared, so both keys were present; a missing key leaves its
    // property null.
    return if (mask == -4) {
      CTAButton(
          text = text,
          link = link
      )
    } else {
      CTAButton(
          text = text,
          link = link
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CTAButton?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value.link)
    writer.endObject()
  }

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("CTAButton").append(')') }
}

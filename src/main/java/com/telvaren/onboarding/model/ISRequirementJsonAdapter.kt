/*
 * Converts a requirement to and from a JSON object with the required keys image_url and text. One
 * string adapter from Moshi serves both fields. fromJson reads the keys in any order and skips
 * unknown ones. It collects a message for each null or absent key and throws them as one
 * JsonDataException. toJson writes image_url, then text.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISRequirementJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ISRequirement>() {
  /**
   * selectName gives 0 for image_url and 1 for text, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image_url", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  override fun fromJson(reader: JsonReader): ISRequirement {
    // For example, {"text": null} yields two messages: an unexpected null for text during the
    // loop, then a missing imageUrl after it.
    var errors: Set<String?> = emptySet()
    var imageUrl: String? = null
    var text: String? = null
    // Set when a property was explicitly null, so it is not also reported as missing.
    var imageUrlNull = false
    var textNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // image_url
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("imageUrl", "image_url", reader).message
            imageUrlNull = true
          } else {
            imageUrl = value
          }
        }
        1 -> {
          // text
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("text", "text", reader).message
            textNull = true
          } else {
            text = value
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

    if (!imageUrlNull && imageUrl == null) {
      errors = errors + Util.missingProperty("imageUrl", "image_url", reader).message
    }
    if (!textNull && text == null) {
      errors = errors + Util.missingProperty("text", "text", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Arguments go by position and match the ISRequirement parameter order imageUrl, text. Because
    // both are strings, reordering that class's parameters would swap the values without any
    // error.
    return ISRequirement(imageUrl!!, text!!)
  }

  override fun toJson(writer: JsonWriter, value: ISRequirement?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)

    writer.name("text")
    stringAdapter.toJson(writer, value.text)

    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      // Produces the text GeneratedJsonAdapter(ISRequirement).
      append("GeneratedJsonAdapter(").append("ISRequirement").append(')')
  }
}

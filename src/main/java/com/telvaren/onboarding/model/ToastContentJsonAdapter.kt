/*
 * Reads and writes ToastContent as a JSON object with "icon" and "message" keys. fromJson collects
 * values in any order and skips unknown keys. It gathers every error and throws them together as
 * one JsonDataException before building the object. toJson writes both keys in a fixed order.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ToastContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ToastContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "icon",
    "message"
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ToastContent").append(')')
    }

  override fun fromJson(reader: JsonReader): ToastContent {
    var icon: String? = null
    var message: String? = null
    var messageSet = false
    // Errors are collected and reported together once the whole object has been read
    var errors: Set<String?> = emptySet()
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          icon = nullableStringAdapter.fromJson(reader)
          // Sets the mask to 0xfffffffe outright, clearing bit 0 to mark that the icon key
          // appeared, even when its value is null.
          mask = -2
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          // A JSON null message adds an error and sets messageSet, which suppresses the
          // missing-property message below.
          if (result == null) {
            errors = errors + Util.unexpectedNull("message", "message", reader).message
            messageSet = true
          } else {
            message = result
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!messageSet && message == null) {
      errors = errors + Util.missingProperty("message", "message", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffffe means icon was present; with no icon key the mask stays -1 and the else branch
    // passes null. Any message problem was thrown above, so message!! holds.
    return if (mask == 0xfffffffe.toInt()) {
        ToastContent(
          icon = icon,
          message = message!!
            )
      } else {
        val localIcon = if ((mask and 0x1) == 0) icon else null
        ToastContent(
          icon = localIcon,
          message = message!!
        )
      }
  }

  override fun toJson(writer: JsonWriter, value: ToastContent?) {
    // Null values must go through a nullSafe() wrapper, because this adapter rejects them.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.`icon`)
    writer.name("message")
    stringAdapter.toJson(writer, value.`message`)
    writer.endObject()
  }
}

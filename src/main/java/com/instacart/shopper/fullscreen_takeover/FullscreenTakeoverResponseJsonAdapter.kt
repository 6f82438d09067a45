/*
 * Converts FullscreenTakeoverResponse to and from JSON with Moshi. fromJson matches field names
 * through options and hands values to the Boolean and TakeoverContents adapters. It skips unknown
 * names and collects null-required errors, then throws them together after the object ends. toJson
 * writes both keys in a fixed order.
 */
package com.instacart.shopper.fullscreen_takeover

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class FullscreenTakeoverResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FullscreenTakeoverResponse>() {
  /**
   * Order matters: selectName returns 0 for required and 1 for takeover_contents, which match the
   * when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("required", "takeover_contents")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "required")

  private val nullableTakeoverContentsAdapter: JsonAdapter<TakeoverContents?> =
      moshi.adapter(TakeoverContents::class.java, emptySet(), "takeoverContents")

  override fun fromJson(reader: JsonReader): FullscreenTakeoverResponse {
    var errors: Set<String?> = emptySet()
    var required = false
    var takeoverContents: TakeoverContents? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val requiredValue = booleanAdapter.fromJson(reader)
          // An explicit JSON null for required is an error, but a missing required key leaves it
          // false.
          if (requiredValue == null) {
            errors = errors + Util.unexpectedNull("required", "required", reader).message
          } else {
            required = requiredValue
          }
        }
        // A null or absent takeover_contents both give null contents.
        1 -> takeoverContents = nullableTakeoverContentsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Errors are thrown only after endObject, so the whole object is consumed first; for example
    // {"required": null} throws with one message.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    return FullscreenTakeoverResponse(
        required = required,
        takeoverContents = takeoverContents
    )
  }

  override fun toJson(writer: JsonWriter, value: FullscreenTakeoverResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("required")
    booleanAdapter.toJson(writer, value.required)
    writer.name("takeover_contents")
    nullableTakeoverContentsAdapter.toJson(writer, value.takeoverContents)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FullscreenTakeoverResponse)"
}

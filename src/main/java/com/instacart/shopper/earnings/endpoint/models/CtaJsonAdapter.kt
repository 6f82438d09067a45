/*
 * Converts Cta to and from a two-key JSON object in which both keys are required. fromJson reads
 * the keys in any order, skips unknown ones, and gathers every absent or null key into one set. It
 * then throws one JsonDataException naming them all. toJson writes text then deeplink_url.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.instacart.telvaren.inbox.service.models.MissingPropertyHelper
import com.instacart.telvaren.inbox.service.models.UnexpectedNullHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CtaJsonAdapter(moshi: Moshi) : JsonAdapter<Cta>() {
  /**
   * Indices 0 and 1 here select the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text",
      "deeplink_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "text")

  override fun fromJson(reader: JsonReader): Cta {
    var missing: Set<String> = emptySet()
    var text: String? = null
    var deeplinkUrl: String? = null
    // Set once a JSON null is reported, so the same key is not reported again as absent.
    var textSet = false
    var deeplinkUrlSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value != null) {
            text = _value
          } else {
            missing = UnexpectedNullHelper.buildJsonDataException("text", "text", reader, missing)
            textSet = true
          }
        }
        1 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value != null) {
            deeplinkUrl = _value
          } else {
            // The first argument is the Kotlin property name and the second is the JSON key, so
            // messages can name both.
            missing = UnexpectedNullHelper.buildJsonDataException("deeplinkUrl", "deeplink_url", reader, missing)
            deeplinkUrlSet = true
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
    // An absent text and an absent deeplink_url each add a message, and both appear in the thrown
    // exception.
    if (!textSet && text == null) {
      missing = MissingPropertyHelper.buildMissingPropertySet("text", "text", reader, missing)
    }
    if (!deeplinkUrlSet && deeplinkUrl == null) {
      missing = MissingPropertyHelper.buildMissingPropertySet("deeplinkUrl", "deeplink_url", reader, missing)
    }
    if (missing.isNotEmpty()) {
      throw JsonDataException(missing.joinToString("\n"))
    }
    // Both !! hold here because any null property added to missing and threw above.
    return Cta(
      text = text!!,
      deeplinkUrl = deeplinkUrl!!
    )
  }

  /**
   * Null input throws; write nullable values through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Cta?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("deeplink_url")
    stringAdapter.toJson(writer, value.deeplinkUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("Cta").append(')') }
}

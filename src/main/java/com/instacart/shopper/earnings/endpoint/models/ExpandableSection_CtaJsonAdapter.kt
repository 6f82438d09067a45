/*
 * Reads and writes the Cta JSON object with its two required strings, "text" and "deeplink", using
 * one shared String adapter for both. fromJson walks the object once, keeping each value plus a
 * flag for an explicit null already reported. After endObject it adds a missing-property error for
 * any field still unset and unflagged, then throws a single JsonDataException holding every
 * message. toJson writes both names in fixed order and rejects a null value outright.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExpandableSection_CtaJsonAdapter(moshi: Moshi) :
  JsonAdapter<ExpandableSection.Cta>() {
  /**
   * selectName returns the index of the matched name in this list, so 0 is text and 1 is deeplink;
   * reordering these strings changes which branch below handles which key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "deeplink")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "text")

  override fun fromJson(reader: JsonReader): ExpandableSection.Cta {
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    var text: String? = null
    var deeplink: String? = null
    reader.beginObject()
    // Set when an explicit null is seen, so the later missing check does not add a second message
    // for the same field; e.g. {"text":null} yields one unexpected-null error for text plus one
    // missing error for deeplink, joined by a newline.
    var text_reported = false
    var deeplink_reported = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value_ = stringAdapter.fromJson(reader)
          if (value_ == null) {
            errors = errors + Util.unexpectedNull("text", "text", reader).message
            text_reported = true
          } else {
            text = value_
          }
        }
        1 -> {
          val value_ = stringAdapter.fromJson(reader)
          if (value_ == null) {
            errors = errors + Util.unexpectedNull("deeplink", "deeplink", reader).message
            deeplink_reported = true
          } else {
            deeplink = value_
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
    if (!text_reported && text == null) {
      errors = errors + Util.missingProperty("text", "text", reader).message
    }
    if (deeplink == null && !deeplink_reported) {
      errors = errors + Util.missingProperty("deeplink", "deeplink", reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    val result = ExpandableSection.Cta(
        text = text!!,
        deeplink = deeplink!!
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: ExpandableSection.Cta?) {
    if (value === null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("deeplink")
    stringAdapter.toJson(writer, value.deeplink)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ExpandableSection.Cta)"
}

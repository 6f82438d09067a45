/*
 * Moshi adapter that reads and writes a Summary as a JSON object holding the string fields "title"
 * and "deep_link". fromJson accepts the fields in any order, skips unknown names, and collects
 * every null and missing-field problem so they are thrown together in one JsonDataException.
 * toJson writes both fields in a fixed order and rejects a null Summary.
 */
package com.instacart.shopper.metrics.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class SummaryJsonAdapter(moshi: Moshi) : JsonAdapter<Summary>() {
  /**
   * selectName returns a name's index in this list, so "title" maps to 0 and "deep_link" to 1 in
   * fromJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of(
      "title",
      "deep_link")
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): Summary {
    var title: String? = null
    var deepLink: String? = null
    var missingProperty: MutableSet<JsonDataException> = mutableSetOf()
    var unexpectedNull: MutableSet<JsonDataException> = mutableSetOf()
    // These flags keep a field that was present but null from also being reported as missing; a
    // repeated key overwrites the earlier value, but a null seen once still counts as an error.
    var titleNullError: Boolean = false
    var deepLinkNullError: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            unexpectedNull += Util.unexpectedNull("title", "title", reader)
            titleNullError = true
          }
        }
        1 -> {
          deepLink = stringAdapter.fromJson(reader)
          if (deepLink == null) {
            unexpectedNull += Util.unexpectedNull("deepLink", "deep_link", reader)
            deepLinkNullError = true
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
    if (!titleNullError && title == null) {
      missingProperty += Util.missingProperty("title", "title", reader)
    }
    if (deepLink == null && !deepLinkNullError) {
      missingProperty += Util.missingProperty("deepLink", "deep_link", reader)
    }
    // For example, {"title": null} gives one unexpected-null message for title and one
    // missing-property message for deep_link, joined by a newline with the null messages first.
    if (missingProperty.isNotEmpty() || unexpectedNull.isNotEmpty()) {
      throw JsonDataException(
          (unexpectedNull + missingProperty).joinToString("\n"))
    }
    // Both values are non-null here, since any null or absent field has already caused the throw
    // above.
    return Summary(
        title = title!!,
        deepLink = deepLink!!
    )
  }

  override fun toJson(writer: JsonWriter, value: Summary?) {
    // Null input is only accepted when this adapter is wrapped with nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("deep_link")
    stringAdapter.toJson(writer, value.deepLink)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Summary)"
}

/*
 * Reads and writes BalanceOnHandPrompt.Button as a JSON object whose only key, "text", must hold a
 * non-null string. fromJson walks the object once, keeps the "text" value, and skips every other
 * key. Only after endObject does it check what was missing or null, then throws a single
 * JsonDataException that lists every problem. toJson writes the same single key back through the
 * string adapter that Moshi supplies at construction.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BalanceOnHandPrompt_ButtonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BalanceOnHandPrompt.Button>() {
  /**
   * selectName returns 0 for "text" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun fromJson(reader: JsonReader): BalanceOnHandPrompt.Button {
    // All problems are collected and reported together once the object has been read.
    var errors: Set<Throwable> = emptySet()
    var text: String? = null
    // Separates an explicit JSON null from an absent key, so a null value is not also reported as
    // a missing property.
    var textNullReported = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("text", "text", reader)
            textNullReported = true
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
    if (text == null && !textNullReported) {
      errors = errors + Util.missingProperty("text", "text", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // text is non-null here because every path that leaves it null has added an error and thrown
    // above. With duplicate keys the last non-null value wins, but an earlier null still fails the
    // read.
    return BalanceOnHandPrompt.Button(
        text = text!!
    )
  }

  override fun toJson(writer: JsonWriter, value: BalanceOnHandPrompt.Button?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BalanceOnHandPrompt.Button").append(')')
    }
}

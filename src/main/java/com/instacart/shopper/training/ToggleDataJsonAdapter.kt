/*
 * Reads and writes ToggleData as a JSON object with one selected key, delegating the value to
 * Moshi's Boolean adapter. fromJson records which keys it saw in a bit mask and holds null-value
 * errors until the object is closed. It then builds ToggleData directly or falls back to the class
 * default. toJson always writes the key and rejects a null ToggleData.
 */
package com.instacart.shopper.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ToggleDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ToggleData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("selected")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "selected")

  override fun fromJson(reader: JsonReader): ToggleData? {
    var selected: Boolean? = false
    // All bits start set, and reading selected clears bit 0, so 0xfffffffe afterwards means the
    // key was present.
    var mask0 = -1
    // Null values are collected and reported together once the object is read
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("selected", "selected", reader).message.orEmpty()
          } else {
            selected = value
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown keys are skipped, and a repeated selected key overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Example: {"selected": true} leaves mask0 at 0xfffffffe and builds ToggleData(true), while {}
    // keeps -1 and takes the copy branch with false.
    return if (mask0 == 0xfffffffe.toInt()) {
      ToggleData(
          selected = selected!!
      )
    } else {
      ToggleData().copy(
          selected = selected ?: false
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ToggleData?) {
    // Callers that need to write null must wrap this adapter with nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selected")
    booleanAdapter.toJson(writer, value.selected)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ToggleData)"
}

/*
 * Reads and writes UpdateOperation.Deferred as a JSON object with one optional integer key,
 * placeholder. fromJson skips unknown keys and falls back to 0 when placeholder is absent. It
 * throws JsonDataException when the key is present but null. toJson always writes the key and
 * rejects a null Deferred.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateOperation_DeferredJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateOperation.Deferred>() {
  private val options: JsonReader.Options = JsonReader.Options.of("placeholder")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "placeholder")

  override fun fromJson(reader: JsonReader): UpdateOperation.Deferred {
    var placeholder: Int? = null
    var errors: Set<String> = emptySet()
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val placeholderValue = intAdapter.fromJson(reader)
          // Unlike the other operation adapters, there is no was-null flag and no missing-key
          // check, because the default of 0 covers absence.
          if (placeholderValue == null) {
            errors = addUnexpectedNull("placeholder", "placeholder",
                    reader, errors)
          } else {
            placeholder = placeholderValue as Int
          }
        }
      }
    }

    reader.endObject()
    // Examples: {} gives Deferred(0), {"placeholder":7} gives Deferred(7), and
    // {"placeholder":null} throws.
    return if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    } else UpdateOperation.Deferred(
        if (placeholder != null) placeholder as Int else 0)
  }

  override fun toJson(writer: JsonWriter, value: UpdateOperation.Deferred?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("placeholder")
      intAdapter.toJson(writer, Integer.valueOf(value.placeholder))
      writer.endObject()
    }
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(UpdateOperation.Deferred)"
  }
}

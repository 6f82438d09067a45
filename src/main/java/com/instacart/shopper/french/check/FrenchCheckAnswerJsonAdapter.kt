/*
 * Converts FrenchCheckAnswer to and from a one-field JSON object, collecting every read problem
 * and throwing them together at the end. A delegate adapter from the Moshi instance reads and
 * writes the boolean itself.
 */
package com.instacart.shopper.french.check

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FrenchCheckAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<FrenchCheckAnswer>() {
  val options: JsonReader.Options = JsonReader.Options.of("confirmed")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "confirmed")

  override fun fromJson(reader: JsonReader): FrenchCheckAnswer? {
    var confirmedValue: Boolean? = null
    var confirmedSet = false
    var errors: Set<Throwable> = emptySet()

    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is the only name in options, and -1 covers every other key. If the key repeats,
      // the last non-null value wins.
      when (reader.selectName(options)) {
        0 -> {
          val confirmedValue0 = booleanAdapter.fromJson(reader)
          if (confirmedValue0 == null) {
            errors = errors + Util.unexpectedNull("confirmed", "confirmed", reader)
            // Marks the field as seen so the missing-property check below adds no second error;
            // {"confirmed":null} fails with the unexpected-null message alone.
            confirmedSet = true
            continue
          }
          confirmedValue = confirmedValue0
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: {} reaches here with nothing set and fails as a missing property.
    if (confirmedValue == null && !confirmedSet) {
      errors = errors + Util.missingProperty("confirmed", "confirmed", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return FrenchCheckAnswer(
        confirmed = confirmedValue!!
    )
  }

  override fun toJson(writer: JsonWriter, value: FrenchCheckAnswer?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("confirmed")
    booleanAdapter.toJson(writer, value.confirmed)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("FrenchCheckAnswer").append(')')
  }
}

/*
 * Reads and writes ChartColor as a JSON object with the keys red, green and blue, all three
 * required, using one float adapter for every channel. Reading collects every null or missing
 * channel before it throws a single JsonDataException, and it skips unknown keys.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChartColorJsonAdapter(moshi: Moshi) : JsonAdapter<ChartColor>() {

  /**
   * The indices 0 to 2 that selectName returns follow this order and must match the when branches.
   */
  val options: JsonReader.Options = JsonReader.Options.of("red", "green", "blue")
  val floatAdapter = moshi.adapter<Float>(Float::class.java, emptySet(), "red")

  override fun fromJson(reader: JsonReader): ChartColor {
    // Failures are collected and reported together once the whole object has been read.
    var errors: Set<String> = emptySet()
    // For {"red": 0.5, "green": null}, the loop records an unexpected-null message for green and
    // the later check adds a missing-property message for blue. Both are then thrown together.
    var red: Float? = null
    var green: Float? = null
    var blue: Float? = null
    var redNull = false
    var greenNull = false
    var blueNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          red = floatAdapter.fromJson(reader)
          if (red == null) {
            errors = errors + Util.unexpectedNull("red", "red", reader).message.orEmpty()
            redNull = true
          }
        }

        1 -> {
          green = floatAdapter.fromJson(reader)
          if (green == null) {
            errors = errors + Util.unexpectedNull("green", "green", reader).message.orEmpty()
            greenNull = true
          }
        }

        2 -> {
          blue = floatAdapter.fromJson(reader)
          if (blue == null) {
            errors = errors + Util.unexpectedNull("blue", "blue", reader).message.orEmpty()
            blueNull = true
          }
        }

        -1 -> {
          // selectName leaves an unmatched name unread, so the name is skipped before its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The flag keeps a channel that was sent as null from also being reported as missing.
    if (!redNull && red == null) {
      errors = errors + Util.missingProperty("red", "red", reader).message.orEmpty()
    }
    if (!greenNull && green == null) {
      errors = errors + Util.missingProperty("green", "green", reader).message.orEmpty()
    }
    if (!blueNull && blue == null) {
      errors = errors + Util.missingProperty("blue", "blue", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // This point is reached only when there are no errors, so each channel is non-null and every
    // cast holds.
    return ChartColor(
      red = red as Float,
      green = green as Float,
      blue = blue as Float,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChartColor?) {
    // Null is refused rather than written; to write nullable values, wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("red")
    floatAdapter.toJson(writer, value_.red)
    writer.name("green")
    floatAdapter.toJson(writer, value_.green)
    writer.name("blue")
    floatAdapter.toJson(writer, value_.blue)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ChartColor)"
}

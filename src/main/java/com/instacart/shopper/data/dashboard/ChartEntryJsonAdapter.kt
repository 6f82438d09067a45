/*
 * Reads and writes ChartEntry as a JSON object whose x_label key maps to xLabel. The fields x,
 * x_label, y and color are required, while icon may be absent or null. The color value is read by
 * Moshi's ChartColor adapter. Any exception from that nested read is not caught here, so it ends
 * this read at once instead of joining the collected messages.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChartEntryJsonAdapter(moshi: Moshi) : JsonAdapter<ChartEntry>() {

  /**
   * This order fixes the selectName indices, from x at 0 to icon at 4.
   */
  val options: JsonReader.Options = JsonReader.Options.of("x", "x_label", "y", "color", "icon")
  val floatAdapter = moshi.adapter<Float>(Float::class.java, emptySet(), "x")
  val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "xLabel")
  val chartColorAdapter = moshi.adapter<ChartColor>(ChartColor::class.java, emptySet(), "color")
  /**
   * Typed as nullable because icon is the only field read without a null check.
   */
  val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "icon")

  override fun fromJson(reader: JsonReader): ChartEntry {
    // Failures are collected and reported together once the whole object has been read.
    var errors: Set<String> = emptySet()
    var x: Float? = null
    var xLabel: String? = null
    var y: Float? = null
    var color: ChartColor? = null
    // icon has no null flag and is never validated, so an absent key and an explicit null both
    // leave it null.
    var icon: String? = null
    var xNull = false
    var xLabelNull = false
    var yNull = false
    var colorNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          x = floatAdapter.fromJson(reader)
          if (x == null) {
            errors = errors + Util.unexpectedNull("x", "x", reader).message.orEmpty()
            xNull = true
          }
        }

        1 -> {
          xLabel = stringAdapter.fromJson(reader)
          if (xLabel == null) {
            errors = errors + Util.unexpectedNull("xLabel", "x_label", reader).message.orEmpty()
            xLabelNull = true
          }
        }

        2 -> {
          y = floatAdapter.fromJson(reader)
          if (y == null) {
            errors = errors + Util.unexpectedNull("y", "y", reader).message.orEmpty()
            yNull = true
          }
        }

        3 -> {
          color = chartColorAdapter.fromJson(reader)
          if (color == null) {
            errors = errors + Util.unexpectedNull("color", "color", reader).message.orEmpty()
            colorNull = true
          }
        }

        4 -> {
          icon = nullableStringAdapter.fromJson(reader)
        }

        -1 -> {
          // selectName does not consume an unmatched name, so the name must be skipped before its
          // value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only keys that were never seen reach this check. For {"x": 1, "y": null}, it leaves three
    // messages: null y, missing x_label and missing color.
    if (!xNull && x == null) {
      errors = errors + Util.missingProperty("x", "x", reader).message.orEmpty()
    }
    if (!xLabelNull && xLabel == null) {
      errors = errors + Util.missingProperty("xLabel", "x_label", reader).message.orEmpty()
    }
    if (!yNull && y == null) {
      errors = errors + Util.missingProperty("y", "y", reader).message.orEmpty()
    }
    if (!colorNull && color == null) {
      errors = errors + Util.missingProperty("color", "color", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Each cast holds because an empty error set means all four required fields were read as
    // non-null.
    return ChartEntry(
      x = x as Float,
      xLabel = xLabel as String,
      y = y as Float,
      color = color as ChartColor,
      icon = icon,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChartEntry?) {
    // Null is refused rather than written; wrapping with nullSafe() is the way to write nullable
    // values.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    floatAdapter.toJson(writer, value_.x)
    writer.name("x_label")
    stringAdapter.toJson(writer, value_.xLabel)
    writer.name("y")
    floatAdapter.toJson(writer, value_.y)
    writer.name("color")
    chartColorAdapter.toJson(writer, value_.color)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ChartEntry)"
}

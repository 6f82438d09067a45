package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * GENERATED CODE. DO NOT EDIT.
 */
internal class FillColorJsonAdapter(moshi: Moshi) : JsonAdapter<FillColor>() {
  private val options: JsonReader.Options = JsonReader.Options.of("red", "green", "blue")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "red")

  override fun fromJson(reader: JsonReader): FillColor {
    var red: Float? = null
    var error_red: Boolean = false
    var green: Float? = null
    var error_green: Boolean = false
    var blue: Float? = null
    var error_blue: Boolean = false
    var missing: Set<String?> = emptySet()

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _red = floatAdapter.fromJson(reader)
          if (_red == null) {
            missing = missing + unexpectedNull("red", "red", reader).message
            error_red = true
          } else
            red = _red
        }
        1 -> {
          val _green = floatAdapter.fromJson(reader)
          if (_green == null) {
            missing = missing + unexpectedNull("green", "green", reader).message
            error_green = true
          } else
            green = _green
        }
        2 -> {
          val _blue = floatAdapter.fromJson(reader)
          if (_blue == null) {
            missing = missing + unexpectedNull("blue", "blue", reader).message
            error_blue = true
          } else
            blue = _blue
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A property already reported as null is not reported as missing too.
    if (!error_red && red == null) {
      missing = missing + missingProperty("red", "red", reader).message
    }
    if (!error_green && green == null) {
      missing = missing + missingProperty("green", "green", reader).message
    }
    if (blue == null && !error_blue) {
      missing = missing + missingProperty("blue", "blue", reader).message
    }
    if (missing.isEmpty()) {
      return FillColor(
          red = red!!,
          green = green!!,
          blue = blue!!
      )
    } else {
      throw JsonDataException(missing.joinToString("\n"))
    }
  }

  override fun toJson(writer: JsonWriter, value: FillColor?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("red")
    floatAdapter.toJson(writer, value.red)
    writer.name("green")
    floatAdapter.toJson(writer, value.green)
    writer.name("blue")
    floatAdapter.toJson(writer, value.blue)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FillColor)"
}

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
internal class DashboardProgressBarJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardProgressBar>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fill_color", "fill_pct")

  private val fillColorAdapter: JsonAdapter<FillColor> = moshi.adapter(FillColor::class.java,
      emptySet(), "fillColor")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "fillPct")

  override fun fromJson(reader: JsonReader): DashboardProgressBar {
    var fillColor: FillColor? = null
    var error_fillColor: Boolean = false
    var fillPct: Int? = null
    var error_fillPct: Boolean = false
    var missing: Set<String?> = emptySet()

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _fillColor = fillColorAdapter.fromJson(reader)
          if (_fillColor == null) {
            missing = missing + unexpectedNull("fillColor", "fill_color", reader).message
            error_fillColor = true
          } else
            fillColor = _fillColor
        }
        1 -> {
          val _fillPct = intAdapter.fromJson(reader)
          if (_fillPct == null) {
            missing = missing + unexpectedNull("fillPct", "fill_pct", reader).message
            error_fillPct = true
          } else
            fillPct = _fillPct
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
    if (!error_fillColor && fillColor == null) {
      missing = missing + missingProperty("fillColor", "fill_color", reader).message
    }
    if (fillPct == null && !error_fillPct) {
      missing = missing + missingProperty("fillPct", "fill_pct", reader).message
    }
    if (missing.isEmpty()) {
      return DashboardProgressBar(
          fillColor = fillColor!!,
          fillPct = fillPct!!
      )
    } else {
      throw JsonDataException(missing.joinToString("\n"))
    }
  }

  override fun toJson(writer: JsonWriter, value: DashboardProgressBar?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("fill_color")
    fillColorAdapter.toJson(writer, value.fillColor)
    writer.name("fill_pct")
    intAdapter.toJson(writer, value.fillPct)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DashboardProgressBar)"
}

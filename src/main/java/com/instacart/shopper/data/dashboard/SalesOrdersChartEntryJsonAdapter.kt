/*
 * Converts between JSON objects and SalesOrdersChartEntry with Moshi, treating all five fields as
 * required. fromJson reads keys in any order and notes nulls and absent keys as messages. It
 * throws a single JsonDataException listing them before constructing the entry. toJson writes the
 * five keys back in a fixed order.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SalesOrdersChartEntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SalesOrdersChartEntry>() {
  /**
   * Positions here match the branch numbers in fromJson; any other key is skipped together with
   * its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("x", "x_label", "y_pickup",
      "y_delivery", "color")

  /**
   * Shared by x, y_pickup and y_delivery, which all decode the same way.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "x")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "xLabel")

  private val chartColorAdapter: JsonAdapter<ChartColor> = moshi.adapter(ChartColor::class.java,
      emptySet(), "color")

  /**
   * Unlike the chart adapter, no field here may be null or absent, so an object like {"x": 1.0}
   * fails with four missing-property messages in one exception.
   */
  override fun fromJson(reader: JsonReader): SalesOrdersChartEntry? {
    var x: Float? = null
    var xLabel: String? = null
    var yPickup: Float? = null
    var yDelivery: Float? = null
    var color: ChartColor? = null
    // Set only when a key held null, so the checks after the loop do not report that key a second
    // time as missing.
    var xSet = false
    var xLabelSet = false
    var yPickupSet = false
    var yDeliverySet = false
    var colorSet = false
    var _errors: Set<String> = emptySet()

    reader.beginObject()
    while (reader.hasNext()) {
      // Later duplicates of a key replace earlier values, but errors already recorded for a null
      // remain.
      when (reader.selectName(options)) {
        0 -> {
          x = floatAdapter.fromJson(reader)
          if (x == null) {
            _errors = _errors + Util.unexpectedNull("x", "x", reader).message.orEmpty()
            xSet = true
          }
        }
        1 -> {
          xLabel = stringAdapter.fromJson(reader)
          if (xLabel == null) {
            _errors = _errors + Util.unexpectedNull("xLabel", "x_label", reader).message.orEmpty()
            xLabelSet = true
          }
        }
        2 -> {
          yPickup = floatAdapter.fromJson(reader)
          if (yPickup == null) {
            _errors = _errors + Util.unexpectedNull("yPickup", "y_pickup", reader).message.orEmpty()
            yPickupSet = true
          }
        }
        3 -> {
          yDelivery = floatAdapter.fromJson(reader)
          if (yDelivery == null) {
            _errors = _errors +
                Util.unexpectedNull("yDelivery", "y_delivery", reader).message.orEmpty()
            yDeliverySet = true
          }
        }
        4 -> {
          color = chartColorAdapter.fromJson(reader)
          if (color == null) {
            _errors = _errors + Util.unexpectedNull("color", "color", reader).message.orEmpty()
            colorSet = true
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
    // These checks run once the whole object is consumed and add a message for each required key
    // that never appeared.
    if (!xSet && x == null) {
      _errors = _errors + Util.missingProperty("x", "x", reader).message.orEmpty()
    }
    if (!xLabelSet && xLabel == null) {
      _errors = _errors + Util.missingProperty("xLabel", "x_label", reader).message.orEmpty()
    }
    if (!yPickupSet && yPickup == null) {
      _errors = _errors + Util.missingProperty("yPickup", "y_pickup", reader).message.orEmpty()
    }
    if (!yDeliverySet && yDelivery == null) {
      _errors = _errors +
          Util.missingProperty("yDelivery", "y_delivery", reader).message.orEmpty()
    }
    if (!colorSet && color == null) {
      _errors = _errors + Util.missingProperty("color", "color", reader).message.orEmpty()
    }
    // Throwing here keeps a partly filled entry from being built.
    if (_errors.size != 0) {
      throw JsonDataException(_errors.joinToString("\n"))
    }
    // The !! cannot fail: any null local has already added a message and triggered the throw
    // above.
    val result = SalesOrdersChartEntry(
        x = x!!,
        xLabel = xLabel!!,
        yPickup = yPickup!!,
        yDelivery = yDelivery!!,
        color = color!!
    )
    return result
  }

  /**
   * Writes every field, including color through its delegate adapter; a null entry throws instead
   * of producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SalesOrdersChartEntry?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    floatAdapter.toJson(writer, value_.x)
    writer.name("x_label")
    stringAdapter.toJson(writer, value_.xLabel)
    writer.name("y_pickup")
    floatAdapter.toJson(writer, value_.yPickup)
    writer.name("y_delivery")
    floatAdapter.toJson(writer, value_.yDelivery)
    writer.name("color")
    chartColorAdapter.toJson(writer, value_.color)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SalesOrdersChartEntry)"
}

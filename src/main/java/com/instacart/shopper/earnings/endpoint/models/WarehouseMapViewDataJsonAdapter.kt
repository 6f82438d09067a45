/*
 * Converts WarehouseMapViewData to and from a JSON object with the keys logo_url, lat and lon.
 * fromJson reads each key into a local, then reports every problem at once. A null lat or lon, or
 * one that never appeared, adds a message to errors, and any error throws a single
 * JsonDataException after endObject. Only logo_url has a default, so mask0 tracks just that key,
 * and toJson writes all three keys in order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class WarehouseMapViewDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WarehouseMapViewData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("logo_url", "lat", "lon")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "logoUrl")

  /**
   * Used for both lat and lon.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter<Double>(Double::class.javaPrimitiveType, emptySet(), "lat")

  override fun toString(): String = "GeneratedJsonAdapter(WarehouseMapViewData)"

  override fun fromJson(reader: JsonReader): WarehouseMapViewData? {
    var result: WarehouseMapViewData? = null
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String> = emptySet()
    var mask0 = -1
    reader.beginObject()
    var logoUrl: String? = null
    var lat: Double? = null
    var lon: Double? = null
    // Set when a null value was already reported, so it is not also reported as missing.
    var latNull = false
    var lonNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          logoUrl = nullableStringAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // lat and lon do not touch mask0, since they have no default and are checked for presence
        // after the loop instead.
        1 -> {
          val latValue = doubleAdapter.fromJson(reader)
          if (latValue == null) {
            errors = errors + Util.unexpectedNull("lat", "lat", reader).message.orEmpty()
            latNull = true
          } else {
            lat = latValue
          }
        }
        2 -> {
          val lonValue = doubleAdapter.fromJson(reader)
          if (lonValue == null) {
            errors = errors + Util.unexpectedNull("lon", "lon", reader).message.orEmpty()
            lonNull = true
          } else {
            lon = lonValue
          }
        }
      }
    }
    reader.endObject()
    // Example: for {"lon": 1.0}, lat was never set and latNull is false, so a missing-property
    // message for lat is added; for {"lat": null, "lon": 1.0}, only the null message from the loop
    // remains.
    if (!latNull && lat == null) {
      errors = errors + Util.missingProperty("lat", "lat", reader).message.orEmpty()
    }
    if (!lonNull && lon == null) {
      errors = errors + Util.missingProperty("lon", "lon", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffffe means logo_url appeared. When it is absent, both branches give the same logoUrl,
    // because the local starts null and the default is null. The lat and lon casts are reached
    // only after the checks above found both set.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with default values are present.
      result = WarehouseMapViewData(
          logoUrl = logoUrl,
          lat = lat as Double,
          lon = lon as Double
      )
    } else {
      // Absent parameters take their default values.
      result = WarehouseMapViewData(
          logoUrl = if ((mask0 and 0x1) != 0) null else logoUrl,
          lat = lat as Double,
          lon = lon as Double
      )
    }
    return result
  }

  /**
   * A null value throws; otherwise all three keys are written in options order.
   */
  override fun toJson(writer: JsonWriter, value: WarehouseMapViewData?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logo_url")
    nullableStringAdapter.toJson(writer, value.logoUrl)
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.name("lon")
    doubleAdapter.toJson(writer, value.lon)
    writer.endObject()
  }
}

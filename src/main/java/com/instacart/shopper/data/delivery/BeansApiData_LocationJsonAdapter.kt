/*
 * Converts BeansApiData.Location, an optional latitude and longitude pair, to and from a JSON
 * object. Both values are read and written through one boxed Double adapter from Moshi.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BeansApiData_LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BeansApiData.Location>() {
  /**
   * selectName returns 0 for "latitude" and 1 for "longitude"; the when below depends on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

  override fun toString(): String = "GeneratedJsonAdapter(BeansApiData.Location)"

  override fun fromJson(reader: JsonReader): BeansApiData.Location {
    val errors = emptySet<String>()
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"longitude":10.5,"alt":3}, longitude becomes 10.5, "alt" is skipped and latitude
      // stays null.
      when (reader.selectName(options)) {
        0 -> latitude = nullableDoubleAdapter.fromJson(reader)
        1 -> longitude = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return BeansApiData.Location(
        latitude = latitude,
        longitude = longitude
    )
  }

  override fun toJson(writer: JsonWriter, value_: BeansApiData.Location?) {
    // A null Location throws here instead of being written as JSON null; use nullSafe() to allow
    // null.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes latitude first, then longitude.
    writer.beginObject()
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}

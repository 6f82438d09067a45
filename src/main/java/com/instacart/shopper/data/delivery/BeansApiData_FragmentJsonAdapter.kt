/*
 * Reads and writes BeansApiData.Fragment, a JSON object with two nested Marker records,
 * "destination" and "origin", plus a "type" string. Both markers go through the one Marker adapter
 * Moshi supplies, so any change to how Marker is parsed affects both ends alike.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BeansApiData_FragmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BeansApiData.Fragment>() {
  /**
   * Indices 0, 1 and 2 from selectName pick destination, origin and type in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("destination", "origin", "type")

  private val nullableMarkerAdapter: JsonAdapter<BeansApiData.Marker?> =
      moshi.adapter(BeansApiData.Marker::class.java, emptySet(), "destination")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  override fun toString(): String = "GeneratedJsonAdapter(BeansApiData.Fragment)"

  override fun fromJson(reader: JsonReader): BeansApiData.Fragment {
    val errors = emptySet<String>()
    var destination: BeansApiData.Marker? = null
    var origin: BeansApiData.Marker? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"origin":{...},"type":"t"}, origin and type are set and destination stays null,
        // because a key never seen leaves its local untouched.
        0 -> destination = nullableMarkerAdapter.fromJson(reader)
        1 -> origin = nullableMarkerAdapter.fromJson(reader)
        2 -> type = nullableStringAdapter.fromJson(reader)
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
    return BeansApiData.Fragment(
        destination = destination,
        origin = origin,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value_: BeansApiData.Fragment?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes destination before origin, the same order as the options list, whatever order the
    // input had.
    writer.beginObject()
    writer.name("destination")
    nullableMarkerAdapter.toJson(writer, value_.destination)
    writer.name("origin")
    nullableMarkerAdapter.toJson(writer, value_.origin)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}

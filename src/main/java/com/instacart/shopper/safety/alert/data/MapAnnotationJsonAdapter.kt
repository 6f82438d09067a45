/*
 * Converts MapAnnotation to and from a JSON object with the keys latitude, longitude,
 * location_type, title and logo_url. When reading, fromJson accepts the keys in any order and
 * skips unknown ones. It tells apart a required field sent as JSON null from one that is absent,
 * and gathers every problem before throwing one JsonDataException. When writing, toJson emits all
 * five keys in a fixed order. The three value adapters come from the Moshi instance passed in, so
 * that instance must be able to handle LocationType.
 */
package com.instacart.shopper.safety.alert.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MapAnnotationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MapAnnotation>() {
  /**
   * selectName returns a key's position in this list, so this order sets the branch numbers 0 to 4
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "latitude", "longitude", "location_type", "title", "logo_url")

  /**
   * One adapter serves both latitude and longitude, for reading and for writing.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType!!, emptySet<Annotation>(), "latitude")

  private val locationTypeAdapter: JsonAdapter<LocationType> =
      moshi.adapter(LocationType::class.java, emptySet<Annotation>(), "locationType")

  /**
   * One adapter serves both title and logo_url, and a JSON null here becomes a Kotlin null without
   * any error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet<Annotation>(), "title")

  override fun toString(): String = "GeneratedJsonAdapter(MapAnnotation)"

  override fun fromJson(reader: JsonReader): MapAnnotation {
    // Problems are collected and reported together after the whole object is read
    var errors: Set<String?> = emptySet()
    var latitude: Double? = null
    // Set when the key came with a JSON null, so the missing-property check after the loop does
    // not add a second message for the same key.
    var latitudeNull = false
    var longitude: Double? = null
    var longitudeNull = false
    var locationType: LocationType? = null
    var locationTypeNull = false
    var title: String? = null
    var logoUrl: String? = null
    // Starts with every bit set; reading title clears bit 0x8 and reading logo_url clears bit
    // 0x10.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _value = doubleAdapter.fromJson(reader)
          if (_value == null) {
            // The message is recorded and reading goes on, so problems in later fields are still
            // reported.
            errors = errors + Util.unexpectedNull("latitude", "latitude", reader).message
            latitudeNull = true
          } else {
            latitude = _value
          }
        }
        1 -> {
          val _value = doubleAdapter.fromJson(reader)
          if (_value == null) {
            errors = errors + Util.unexpectedNull("longitude", "longitude", reader).message
            longitudeNull = true
          } else {
            longitude = _value
          }
        }
        2 -> {
          val _value = locationTypeAdapter.fromJson(reader)
          if (_value == null) {
            errors = errors + Util.unexpectedNull("locationType", "location_type", reader).message
            locationTypeNull = true
          } else {
            locationType = _value
          }
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          logoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Neither a value nor a null flag means the key never appeared in the object.
    if (!latitudeNull && latitude == null) {
      errors = errors + Util.missingProperty("latitude", "latitude", reader).message
    }
    if (!longitudeNull && longitude == null) {
      errors = errors + Util.missingProperty("longitude", "longitude", reader).message
    }
    if (!locationTypeNull && locationType == null) {
      errors = errors + Util.missingProperty("locationType", "location_type", reader).message
    }
    // All messages are joined by newlines; for example, an object lacking both coordinates gives a
    // two-line message.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -1 with bits 0x8 and 0x10 cleared is -1 - 8 - 16 = -25, which means both title and logo_url
    // were present.
    if (mask0 == -25) {
      // All parameters with defaults are set, invoke the constructor directly
      return MapAnnotation(
          latitude = latitude!!,
          longitude = longitude!!,
          locationType = locationType!!,
          title = title,
          logoUrl = logoUrl
      )
    } else {
      // Parameters that were not read fall back to null
      return MapAnnotation(
          latitude = latitude!!,
          longitude = longitude!!,
          locationType = locationType!!,
          title = if ((mask0 and 0x8) != 0) null else title,
          logoUrl = if ((mask0 and 0x10) != 0) null else logoUrl
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MapAnnotation?) {
    // A null value is rejected here, so callers that need to write null must wrap this adapter
    // with nullSafe().
    value_ ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("location_type")
    locationTypeAdapter.toJson(writer, value_.locationType)
    // The name is written even when the value is null; the writer's serializeNulls setting decides
    // whether such a pair is emitted.
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("logo_url")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.endObject()
  }
}

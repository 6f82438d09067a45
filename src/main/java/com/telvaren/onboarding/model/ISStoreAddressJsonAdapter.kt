/*
 * Turns a JSON object into an ISStoreAddress and back. fromJson walks the object once and keeps
 * each recognised value in a local. It records a message for every required value that is null or
 * absent, and only after the whole object is consumed does it either throw them together or build
 * the result. The bitmask mask0 records whether unit_number appeared, and that picks which
 * constructor call is used.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ISStoreAddressJsonAdapter(moshi: Moshi) : JsonAdapter<ISStoreAddress>() {
  /**
   * The key order here fixes the indexes that selectName returns, so cases 0 to 6 in fromJson must
   * stay in step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon",
      "street_address", "unit_number", "city", "zip_code", "state")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "lat")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "streetAddress")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "unitNumber")

  override fun fromJson(reader: JsonReader): ISStoreAddress {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    // Each required field has a value slot plus a WasNull flag, so a key given as null is reported
    // once as an unexpected null and not again as missing. For example, {"lat": null} yields only
    // the unexpectedNull message for lat.
    var lat: Double? = null
    var latWasNull = false
    var lon: Double? = null
    var lonWasNull = false
    var streetAddress: String? = null
    var streetAddressWasNull = false
    var unitNumber: String? = null
    var city: String? = null
    var cityWasNull = false
    var zipCode: String? = null
    var zipCodeWasNull = false
    var state: String? = null
    var stateWasNull = false
    // All bits start set, and only bit value 8 is ever cleared, when unit_number is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and the later value replaces the earlier one. A null seen
      // before a valid value still leaves its error in the set, so the object is rejected.
      when (reader.selectName(options)) {
        0 -> {
          val value = doubleAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("lat", "lat", reader).message
            latWasNull = true
          } else {
            lat = value
          }
        }
        1 -> {
          val value = doubleAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("lon", "lon", reader).message
            lonWasNull = true
          } else {
            lon = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("streetAddress", "street_address",
                reader).message
            streetAddressWasNull = true
          } else {
            streetAddress = value
          }
        }
        3 -> {
          // A null unit_number is accepted as is, with no error.
          unitNumber = nullableStringAdapter.fromJson(reader)
          // unit_number was present, so its default is not used.
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("city", "city", reader).message
            cityWasNull = true
          } else {
            city = value
          }
        }
        5 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("zipCode", "zip_code", reader).message
            zipCodeWasNull = true
          } else {
            zipCode = value
          }
        }
        6 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("state", "state", reader).message
            stateWasNull = true
          } else {
            state = value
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
    // These checks run only after endObject, so a required key that never appeared is reported
    // alongside any null-value errors.
    if (!latWasNull && lat == null) {
      errors = errors + Util.missingProperty("lat", "lat", reader).message
    }
    if (!lonWasNull && lon == null) {
      errors = errors + Util.missingProperty("lon", "lon", reader).message
    }
    if (!streetAddressWasNull && streetAddress == null) {
      errors = errors + Util.missingProperty("streetAddress", "street_address", reader).message
    }
    if (!cityWasNull && city == null) {
      errors = errors + Util.missingProperty("city", "city", reader).message
    }
    if (!zipCodeWasNull && zipCode == null) {
      errors = errors + Util.missingProperty("zipCode", "zip_code", reader).message
    }
    if (!stateWasNull && state == null) {
      errors = errors + Util.missingProperty("state", "state", reader).message
    }
    // All collected messages go into one exception, one per line, and nothing is constructed.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    val result: ISStoreAddress
    // 0xfffffff7 is -1 with bit value 8 cleared, meaning unit_number was present, so the values
    // are passed by name. If the key was absent, mask0 stays -1, (-1 and 8) is 8, and the else
    // branch passes null for unitNumber.
    if (mask0 == 0xfffffff7.toInt()) {
      result = ISStoreAddress(
          lat = lat!!,
          lon = lon!!,
          streetAddress = streetAddress!!,
          unitNumber = unitNumber,
          city = city!!,
          zipCode = zipCode!!,
          state = state!!)
    } else {
      result = ISStoreAddress(lat!!, lon!!, streetAddress!!,
          if ((mask0 and 8) != 0) null else unitNumber, city!!, zipCode!!, state!!)
    }
    return result
  }

  /**
   * Writes keys in the same order as options. unit_number is written even when it is null, and
   * whether that null reaches the output follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ISStoreAddress?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.name("lon")
    doubleAdapter.toJson(writer, value.lon)
    writer.name("street_address")
    stringAdapter.toJson(writer, value.streetAddress)
    writer.name("unit_number")
    nullableStringAdapter.toJson(writer, value.unitNumber)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("zip_code")
    stringAdapter.toJson(writer, value.zipCode)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.endObject()
  }

  /**
   * Yields GeneratedJsonAdapter(ISStoreAddress); 42 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ISStoreAddress").append(')') }
}

/*
 * Converts BagCollectionLocation to and from JSON objects with Moshi, and uses one String adapter
 * for both fields. fromJson scans the object key by key and keeps each recognised value in a
 * local. Only after the closing brace does it check for missing or null fields, so every problem
 * ends up in a single JsonDataException. toJson writes both keys in a fixed order and rejects a
 * null value instead of writing JSON null.
 */
package com.instacart.shopper.omega.condition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import kotlin.KotlinNullPointerException

@Suppress("unused")
public class BagCollectionLocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<BagCollectionLocation>() {
  /**
   * The key indices returned by selectName follow this order: 0 is location_type and 1 is
   * location_name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location_type", "location_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "locationType")

  public override fun fromJson(reader: JsonReader): BagCollectionLocation {
    // Problems are collected so that all of them are reported in one exception.
    var errors: Set<String?> = emptySet()
    var locationType: String? = null
    var locationName: String? = null
    // These flags stop a field that was present but null from also being reported as missing, so
    // it yields one message, not two.
    var locationTypeNullReported = false
    var locationNameNullReported = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice is read twice, and the later non-null value wins, but any null occurrence
      // still fails the whole parse.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped with their values, so extra fields in the payload are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + unexpectedNull("locationType", "location_type", reader).message
            locationTypeNullReported = true
          } else {
            locationType = result
          }
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + unexpectedNull("locationName", "location_name", reader).message
            locationNameNullReported = true
          } else {
            locationName = result
          }
        }
      }
    }
    reader.endObject()
    if (!locationTypeNullReported && locationType == null) {
      errors = errors + missingProperty("locationType", "location_type", reader).message
    }
    if (locationName == null && !locationNameNullReported) {
      errors = errors + missingProperty("locationName", "location_name", reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The non-null assertions cannot fail here, because any absent or null field has already added
    // an error and thrown.
    return BagCollectionLocation(
        locationType = locationType!!,
        locationName = locationName!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: BagCollectionLocation?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("location_type")
    stringAdapter.toJson(writer, value.locationType)

    writer.name("location_name")
    stringAdapter.toJson(writer, value.locationName)

    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("BagCollectionLocation").append(')')
  }
}

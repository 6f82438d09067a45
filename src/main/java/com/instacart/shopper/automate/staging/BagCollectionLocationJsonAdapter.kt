/*
 * Reads and writes BagCollectionLocation as a JSON object with keys location_name and
 * location_type, using one shared String adapter for both fields. fromJson gathers every problem,
 * whether a null value or an absent key, into a set of messages. It then throws a single
 * JsonDataException that joins them with newlines, so a caller sees all faults at once. toJson
 * writes both keys in a fixed order and rejects a null value.
 */
package com.instacart.shopper.automate.staging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

internal class BagCollectionLocationJsonAdapter(moshi: Moshi) : JsonAdapter<BagCollectionLocation>() {

  /**
   * The key order here fixes the indices 0 and 1 matched in fromJson; selectName returns -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location_name", "location_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "locationName")

  override fun fromJson(reader: JsonReader): BagCollectionLocation {
    var locationName: String? = null
    var locationNameSet = false
    var locationType: String? = null
    var locationTypeSet = false
    var missingProperties: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val readValue = stringAdapter.fromJson(reader)
          if (readValue == null) {
            missingProperties = missingProperties +
                Util.unexpectedNull("locationName", "location_name", reader).message
            // Marking the field as seen keeps the absent-key check below from adding a second
            // message for the same field.
            locationNameSet = true
            continue
          }
          locationName = readValue
        }
        1 -> {
          val readValue = stringAdapter.fromJson(reader)
          if (readValue == null) {
            missingProperties = missingProperties +
                Util.unexpectedNull("locationType", "location_type", reader).message
            locationTypeSet = true
            continue
          }
          locationType = readValue
        }
      }
    }
    reader.endObject()
    if (!locationNameSet && locationName == null) {
      missingProperties = missingProperties +
          Util.missingProperty("locationName", "location_name", reader).message
    }
    if (!locationTypeSet && locationType == null) {
      missingProperties = missingProperties +
          Util.missingProperty("locationType", "location_type", reader).message
    }
    // Example: {"location_name":"A"} adds only the missing location_type message and throws;
    // reaching the constructor means both fields were read non-null.
    if (missingProperties.isNotEmpty()) {
      throw JsonDataException(missingProperties.joinToString("\n"))
    }
    return BagCollectionLocation(
        locationName = locationName!!,
        locationType = locationType!!
    )
  }

  override fun toJson(writer: JsonWriter, value: BagCollectionLocation?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location_name")
    stringAdapter.toJson(writer, value.locationName)
    writer.name("location_type")
    stringAdapter.toJson(writer, value.locationType)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("BagCollectionLocation").append(')')
  }
}

/*
 * Converts a JSON object with keys location_id and name to and from a LocationOption, using Long
 * and String adapters fetched once from Moshi. fromJson keeps each decoded value beside a flag for
 * an explicit JSON null. After the object closes, keys never seen are reported as missing, and all
 * messages are thrown together in one JsonDataException. toJson writes both keys in a fixed order
 * and rejects a null value.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class LocationOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocationOption>() {

  private val options: JsonReader.Options = JsonReader.Options.of("location_id", "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "locationID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = "GeneratedJsonAdapter(LocationOption)"

  override fun fromJson(reader: JsonReader): LocationOption? {
    var locationIDValue: Long? = null
    var locationIDWasNull: Boolean = false
    var nameValue: String? = null
    var nameWasNull: Boolean = false
    var _errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            {
              val value = longAdapter.fromJson(reader)
              if (value == null) {
                // Errors name both the Kotlin property locationID and the JSON key location_id, so
                // a message points at either spelling.
                _errors += Util.unexpectedNull("locationID", "location_id", reader).message.orEmpty()
                locationIDWasNull = true
              } else {
                locationIDValue = value
              }
            }
        1 ->
            {
              val value = stringAdapter.fromJson(reader)
              if (value == null) {
                _errors += Util.unexpectedNull("name", "name", reader).message.orEmpty()
                nameWasNull = true
              } else {
                nameValue = value
              }
            }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested arrays or objects included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A property that was explicitly null is already reported above
    if (!locationIDWasNull && locationIDValue == null) {
      // Example: {"name": "x"} with no location_id reaches here and fails with one
      // missing-property message.
      _errors += Util.missingProperty("locationID", "location_id", reader).message.orEmpty()
    }
    if (!nameWasNull && nameValue == null) {
      _errors += Util.missingProperty("name", "name", reader).message.orEmpty()
    }
    if (_errors.isNotEmpty()) throw JsonDataException(_errors.joinToString("\n"))
    // Reached only with no errors, meaning both values were assigned, so the !! assertions hold.
    return LocationOption(locationIDValue!!, nameValue!!)
  }

  override fun toJson(writer: JsonWriter, value: LocationOption?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location_id")
    longAdapter.toJson(writer, value.locationID)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}

/*
 * Converts ISDriverRegion to and from JSON with Moshi, matching keys by position in a fixed name
 * table and handing each value to an adapter for its type. fromJson walks the object once, keeps
 * the last non-null value per key, gathers explicit nulls as error messages and throws them
 * together only after the object is closed. Absent fields then fall back to values that repeat the
 * data class defaults, so the two must be kept matching. toJson writes every field in a fixed
 * order and rejects a null region.
 */
package com.instacart.shopper.api.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
public class ISDriverRegionJsonAdapter(moshi: Moshi) : JsonAdapter<ISDriverRegion>() {
  /**
   * selectName returns positions in this list, so 0, 1 and 2 in fromJson mean id, name and zones;
   * reordering the names requires renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "zones")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Built from a parameterized List type so Moshi can resolve the element type and read each entry
   * through the ISDriverZone adapter it supplies.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<ISDriverZone>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ISDriverZone::class.java),
      emptySet(), "zones")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ISDriverRegion").append(')') }

  public override fun fromJson(reader: JsonReader): ISDriverRegion {
    var id: Int? = null
    var name: String? = null
    var zones: List<ISDriverZone>? = null
    // Null values are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
          } else {
            // A repeated key overwrites: for {"id":1,"id":2} the region gets id 2.
            id = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("name", "name", reader).message
          } else {
            name = value
          }
        }
        2 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("zones", "zones", reader).message
          } else {
            zones = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 without consuming the name, so skipName must run first;
          // skipValue then drops the whole value, nested objects included.
          reader.skipValue()
        }
      }
    }
    // Closing the object before any throw leaves the reader past this region even when the result
    // is rejected.
    reader.endObject()
    if (errors.isNotEmpty()) {
      // For {"id":1,"name":null,"zones":null} both messages are joined with a newline into one
      // exception; the Set keeps identical messages only once.
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Absent fields take the class defaults.
    return ISDriverRegion(
        id = id ?: 0,
        name = name ?: "",
        zones = zones ?: emptyList()
    )
  }

  /**
   * Writes all three keys even when they hold defaults, so a region read from {} is written back
   * with id 0, name "" and an empty zones array.
   */
  public override fun toJson(writer: JsonWriter, value: ISDriverRegion?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("zones")
    listOfNullableEAdapter.toJson(writer, value.zones)
    writer.endObject()
  }
}

/*
 * Converts ISDriverZone to and from JSON with Moshi, matching keys by position in a fixed name
 * table and sharing one adapter per value type among fields. fromJson reads the object once, keeps
 * the last non-null value per key, and gathers explicit nulls as error messages thrown together
 * after the object closes; prompt alone accepts null. Absent keys fall back to values that repeat
 * the data class defaults, so the two must be kept matching. toJson writes all six keys in a fixed
 * order and rejects a null zone.
 */
package com.instacart.shopper.api.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
public class ISDriverZoneJsonAdapter(moshi: Moshi) : JsonAdapter<ISDriverZone>() {
  /**
   * Positions here are the selectName results 0 to 5 that fromJson branches on, so reordering the
   * names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "details",
      "selected", "frozen", "prompt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * One Boolean adapter serves both selected and frozen, just as stringAdapter serves both name
   * and details.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "selected")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "prompt")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ISDriverZone").append(')') }

  public override fun fromJson(reader: JsonReader): ISDriverZone {
    var id: Int? = null
    var name: String? = null
    var details: String? = null
    var selected: Boolean? = null
    var frozen: Boolean? = null
    var prompt: String? = null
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
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("details", "details", reader).message
          } else {
            details = value
          }
        }
        3 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("selected", "selected", reader).message
          } else {
            selected = value
          }
        }
        4 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("frozen", "frozen", reader).message
          } else {
            frozen = value
          }
        }
        // No null check here: prompt is nullable, so an explicit null and an absent key both leave
        // it null, and a repeated key keeps its last value, null included.
        5 -> prompt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 without consuming the name, so skipName must come first;
          // skipValue then drops the value whatever its shape.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      // For {"selected":null,"frozen":null} both messages go into one exception, one per line,
      // while {"prompt":null} passes.
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Absent fields take the class defaults.
    return ISDriverZone(
        id = id ?: 0,
        name = name ?: "",
        details = details ?: "",
        selected = selected ?: false,
        frozen = frozen ?: false,
        prompt = prompt
    )
  }

  /**
   * A zone read from {} is written back with id 0, empty name and details, both flags false and
   * prompt null.
   */
  public override fun toJson(writer: JsonWriter, value: ISDriverZone?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("details")
    stringAdapter.toJson(writer, value.details)
    writer.name("selected")
    booleanAdapter.toJson(writer, value.selected)
    writer.name("frozen")
    booleanAdapter.toJson(writer, value.frozen)
    writer.name("prompt")
    nullableStringAdapter.toJson(writer, value.prompt)
    writer.endObject()
  }
}

/*
 * Reads and writes PolymorphicJob as a JSON object whose keys className and json are both
 * required, non-null strings. fromJson scans every key and records unexpected nulls and missing
 * keys into one error set. After the object is closed it throws a single JsonDataException listing
 * them, and otherwise it builds the job. toJson writes both strings in a fixed order and refuses a
 * null job.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.data.util.missingProperty
import com.instacart.shopper.data.util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class PolymorphicJobJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PolymorphicJob>() {
  /**
   * Positions 0 and 1 map to the branches in fromJson; any other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("className", "json")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "className")

  override fun fromJson(reader: JsonReader): PolymorphicJob? {
    var errors: Set<String> = emptySet()
    var className: String? = null
    // These flags keep a key that was given as null from also being reported as missing.
    var classNameNull: Boolean = false
    var json: String? = null
    var jsonNull: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // Collect the error and keep reading so all problems are reported together.
            errors = unexpectedNull("className", "className", reader, errors)
            classNameNull = true
          } else {
            className = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = unexpectedNull("json", "json", reader, errors)
            jsonNull = true
          } else {
            json = value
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
    // Example: {"className":null} yields two errors, an unexpected null for className and a
    // missing json. They are joined by a newline into one exception message.
    if (!classNameNull && className == null) {
      errors = missingProperty("className", "className", reader, errors)
    }
    if (json == null && !jsonNull) {
      errors = missingProperty("json", "json", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Both !! are reached only when the error set is empty, which means both strings were read
    // non-null.
    return PolymorphicJob(
        className = className!!,
        json = json!!
    )
  }

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter").append('(').append("PolymorphicJob").append(')')
  }

  /**
   * Only the two strings are written; the injected moshi field on PolymorphicJob is left out.
   */
  override fun toJson(writer: JsonWriter, value: PolymorphicJob?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("className")
    stringAdapter.toJson(writer, value.className)
    writer.name("json")
    stringAdapter.toJson(writer, value.json)
    writer.endObject()
  }
}

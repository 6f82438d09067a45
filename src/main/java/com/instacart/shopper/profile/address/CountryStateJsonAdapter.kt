/*
 * Converts CountryState to and from a JSON object with string fields "name" and "abbreviation".
 * fromJson reads the whole object and gathers every problem into one set before throwing them
 * together, joined by newlines. A CountryState is built only when both fields hold non-null
 * strings. toJson writes the two fields in a fixed order and rejects a null value.
 */
package com.instacart.shopper.profile.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CountryStateJsonAdapter(moshi: Moshi) : JsonAdapter<CountryState>() {
  /**
   * selectName returns 0 for "name", 1 for "abbreviation" and -1 for any other key, so this order
   * must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "abbreviation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun fromJson(reader: JsonReader): CountryState {
    // Problems are collected rather than thrown at once. For example, {"name":null} ends with two
    // messages: an unexpected null for name and a missing abbreviation.
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    var name: String? = null
    var abbreviation: String? = null
    // Set when a property was present but null, so it is not reported as missing as well.
    var nameNull = false
    var abbreviationNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            {
              val value = stringAdapter.fromJson(reader)
              if (value == null) {
                errors = errors + Util.unexpectedNull("name", "name", reader).message
                nameNull = true
              } else {
                name = value
              }
            }
        1 ->
            {
              val value = stringAdapter.fromJson(reader)
              if (value == null) {
                errors = errors + Util.unexpectedNull("abbreviation", "abbreviation", reader).message
                abbreviationNull = true
              } else {
                abbreviation = value
              }
            }
        -1 ->
            {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
      }
    }
    reader.endObject()
    if (!nameNull && name == null) {
      errors = errors + Util.missingProperty("name", "name", reader).message
    }
    if (abbreviation == null && !abbreviationNull) {
      errors = errors + Util.missingProperty("abbreviation", "abbreviation", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! cannot fail here: a null name or abbreviation always adds an error above, and any
    // error throws first.
    return CountryState(
        name=name!!,
        abbreviation=abbreviation!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: CountryState?) {
    if (value == null) {
      // A null value stops the write before any JSON is emitted.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("abbreviation")
    stringAdapter.toJson(writer, value.abbreviation)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CountryState").append(')')
  }
}

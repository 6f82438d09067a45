/*
 * Converts ISBankAccount to and from a JSON object with the required string fields "destination"
 * and "id", sharing one String adapter for both. Reading collects every problem, explicit nulls
 * while scanning and absent fields after the object closes, and throws them together as one
 * newline-joined JsonDataException, so the caller sees all failures at once. Writing always emits
 * both fields in the same order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISBankAccountJsonAdapter(moshi: Moshi) :
  JsonAdapter<ISBankAccount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("destination", "id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "destination")

  override fun fromJson(reader: JsonReader): ISBankAccount {
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    var destination: String? = null
    var id: String? = null
    reader.beginObject()
    // A field that was present but null counts as reported, so its absence check is skipped; a
    // later non-null duplicate key still overwrites the variable, but the earlier error stays in
    // the set and the read still fails.
    var destination_reported = false
    var id_reported = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value_ = stringAdapter.fromJson(reader)
          if (value_ == null) {
            errors = errors + Util.unexpectedNull("destination", "destination", reader).message
            destination_reported = true
          } else {
            destination = value_
          }
        }
        1 -> {
          val value_ = stringAdapter.fromJson(reader)
          if (value_ == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
            id_reported = true
          } else {
            id = value_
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
    if (!destination_reported && destination == null) {
      errors = errors + Util.missingProperty("destination", "destination", reader).message
    }
    if (id == null && !id_reported) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Both !! assertions hold here because any field left null has already put a message into
    // errors and thrown above.
    val result = ISBankAccount(
        destination = destination!!,
        id = id!!
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: ISBankAccount?) {
    if (value === null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("destination")
    stringAdapter.toJson(writer, value.destination)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ISBankAccount)"
}

/*
 * Reads and writes ISPaymentCard as a JSON object with the three string keys brand, destination
 * and id, all of them required. A single string adapter, fetched from Moshi at construction,
 * serves every field. fromJson records each null or absent key as its own message and throws once
 * with all of them. toJson writes the keys in the same order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ISPaymentCardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISPaymentCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "destination", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "brand")

  override fun fromJson(reader: JsonReader): ISPaymentCard? {
    // All problems are collected and reported together after the object has been read.
    var errors: Set<String?> = emptySet()
    var brand: String? = null
    // Each WasNull flag marks a key that was present but null, so the check after the loop does
    // not add a missing-property message for it as well.
    var brandWasNull = false
    var destination: String? = null
    var destinationWasNull = false
    var id: String? = null
    var idWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("brand", "brand", reader).message
            brandWasNull = true
          } else {
            brand = result
          }
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("destination", "destination", reader).message
            destinationWasNull = true
          } else {
            destination = result
          }
        }
        2 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
            idWasNull = true
          } else {
            id = result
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
    // Example: {"brand": null} ends in one exception with three lines: an unexpected null for
    // brand, then missing destination and missing id.
    if (!brandWasNull && brand == null) {
      errors = errors + Util.missingProperty("brand", "brand", reader).message
    }
    if (!destinationWasNull && destination == null) {
      errors = errors + Util.missingProperty("destination", "destination", reader).message
    }
    if (!idWasNull && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    // Messages are held in a set and joined with newlines, so identical messages appear only once.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Every field is non-null here, because otherwise an error was queued and the throw above has
    // already run.
    return ISPaymentCard(
        brand = brand!!,
        destination = destination!!,
        id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, value_: ISPaymentCard?) {
    // Null objects are refused, so callers that need null output must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("destination")
    stringAdapter.toJson(writer, value_.destination)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ISPaymentCard").append(')')
  }
}

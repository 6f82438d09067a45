/*
 * Converts BinAssignment to and from a JSON object with two required string keys, bin_id and
 * cart_position. fromJson tracks each field's value and whether an explicit null was seen, and it
 * skips unknown keys. After endObject it adds a missing-property error for any field that was
 * neither set nor reported null. It then throws one JsonDataException that joins every error with
 * newlines.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BinAssignmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BinAssignment>() {
  /**
   * selectName returns 0 for bin_id, 1 for cart_position and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bin_id", "cart_position")

  /**
   * One adapter serves both fields, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "binId")

  override fun fromJson(reader: JsonReader): BinAssignment {
    // All problems are collected and reported together once the object has been read.
    var errors: Set<Throwable> = emptySet()
    var binId: String? = null
    var binIdNullReported = false
    var cartPosition: String? = null
    var cartPositionNullReported = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("binId", "bin_id", reader)
            binIdNullReported = true
          } else {
            binId = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("cartPosition", "cart_position", reader)
            cartPositionNullReported = true
          } else {
            cartPosition = value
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
    // Example: {"bin_id": null} yields unexpectedNull for binId and missingProperty for
    // cartPosition, and both appear in the thrown message.
    if (binId == null && !binIdNullReported) {
      errors = errors + Util.missingProperty("binId", "bin_id", reader)
    }
    if (cartPosition == null && !cartPositionNullReported) {
      errors = errors + Util.missingProperty("cartPosition", "cart_position", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return BinAssignment(
        binId = binId!!,
        cartPosition = cartPosition!!
    )
  }

  override fun toJson(writer: JsonWriter, value: BinAssignment?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bin_id")
    stringAdapter.toJson(writer, value.binId)
    writer.name("cart_position")
    stringAdapter.toJson(writer, value.cartPosition)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BinAssignment").append(')')
    }
}

/*
 * Reads and writes ISPaymentCreationData, whose JSON holds an enum value and an optional message.
 * An enum adapter and a nullable string adapter are fetched from Moshi at construction. fromJson
 * records in a bitmask which of the two keys appeared and falls back to defaults only when one is
 * missing. toJson always writes both keys.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ISPaymentCreationDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISPaymentCreationData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "message")

  private val valueAdapter: JsonAdapter<ISPaymentCreationData.Value> =
      moshi.adapter(ISPaymentCreationData.Value::class.java, emptySet(), "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun fromJson(reader: JsonReader): ISPaymentCreationData? {
    // All problems are collected and reported together after the object has been read.
    var errors: Set<String?> = emptySet()
    var `value_`: ISPaymentCreationData.Value? = null
    var message: String? = null
    // Bit 0x1 is cleared when value is read and bit 0x2 when message is read.
    var `_mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = valueAdapter.fromJson(reader)
          if (result == null) {
            // An explicit null value is an error, while an absent value becomes UNKNOWN below.
            errors = errors + Util.unexpectedNull("value_", "value", reader).message
          } else {
            `value_` = result
          }
          `_mask0` = `_mask0` and 0x1.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          `_mask0` = `_mask0` and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -4 is -1 with both bits cleared. Example: {"message": "x"} leaves -3, so the else branch
    // sets value to UNKNOWN; an absent message stays null in either branch.
    return if (`_mask0` == -4) {
      ISPaymentCreationData(
          `value` = `value_`!!,
          message = message
      )
    } else {
      ISPaymentCreationData(
          `value` = `value_` ?: com.instacart.shopper.earnings.endpoint.models.ISPaymentCreationData.Value.UNKNOWN,
          message = message
      )
    }
  }

  /**
   * Rejects a null object instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ISPaymentCreationData?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    valueAdapter.toJson(writer, value_.`value`)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ISPaymentCreationData").append(')')
  }
}

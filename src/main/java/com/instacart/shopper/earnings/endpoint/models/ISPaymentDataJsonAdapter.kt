/*
 * Converts ISPaymentData to and from a JSON object with four string keys, using one shared
 * nullable String adapter for every value. Reading walks the object name by name and matches each
 * name against a prebuilt options table by index. Writing always emits all four keys, and a null
 * field is written as JSON null rather than left out.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes ISPaymentData. Every key is optional and nullable, with a null default.
 */
public class ISPaymentDataJsonAdapter(moshi: Moshi) : JsonAdapter<ISPaymentData>() {
  /**
   * This order fixes the indexes 0 to 3 that fromJson's branches depend on, so reordering the
   * names without the branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error_code", "error_title",
      "error_message", "token")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorCode")

  public override fun fromJson(reader: JsonReader): ISPaymentData {
    var errorCode: String? = null
    var errorTitle: String? = null
    var errorMessage: String? = null
    var token: String? = null
    reader.beginObject()
    // A key that appears twice overwrites its earlier value, since the last assignment wins.
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for any other name.
      when (reader.selectName(options)) {
        0 -> errorCode = nullableStringAdapter.fromJson(reader)
        1 -> errorTitle = nullableStringAdapter.fromJson(reader)
        2 -> errorMessage = nullableStringAdapter.fromJson(reader)
        3 -> token = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName only consumes the name, so skipValue is still needed to drop the value, whole
          // nested objects or arrays included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every default is null, so an absent key and a null value give the same result.
    return ISPaymentData(errorCode = errorCode, errorTitle = errorTitle,
        errorMessage = errorMessage, token = token)
  }

  public override fun toJson(writer: JsonWriter, value: ISPaymentData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_code")
    nullableStringAdapter.toJson(writer, value.errorCode)
    writer.name("error_title")
    nullableStringAdapter.toJson(writer, value.errorTitle)
    writer.name("error_message")
    nullableStringAdapter.toJson(writer, value.errorMessage)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ISPaymentData)"
}

/*
 * Reads and writes RpcError as a JSON object with the string fields code, title and message, using
 * one nullable String adapter for all three.
 */
package com.instacart.shopper.rpc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RpcErrorJsonAdapter(moshi: Moshi) : JsonAdapter<RpcError>() {
  /**
   * Index order must match the when branches in fromJson: 0 is code, 1 is title, 2 is message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "code",
    "title",
    "message"
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun fromJson(reader: JsonReader): RpcError {
    var code: String? = null
    var title: String? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // selectName returns -1 for an unknown key, so both its name and its value are skipped
          // and parsing continues.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the input leave their field null, so {} yields RpcError(null, null, null).
    return RpcError(
        code = code,
        title = title,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: RpcError?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every field is passed to the writer even when null, and Moshi's writer drops null members
    // unless serializeNulls is on.
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)

    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)

    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("RpcError").append(')')
  }
}

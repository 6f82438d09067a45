/*
 * Reads and writes RpcErrorResponse as a JSON object with a code string and a meta object, handing
 * meta to Moshi's adapter for Meta.
 */
package com.instacart.shopper.rpc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RpcErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RpcErrorResponse>() {
  /**
   * Position 0 is code and position 1 is meta, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "code",
    "meta"
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullableMetaAdapter: JsonAdapter<Meta?> = moshi.adapter(Meta::class.java, emptySet(),
      "meta")

  override fun fromJson(reader: JsonReader): RpcErrorResponse {
    var code: String? = null
    var meta: Meta? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> meta = nullableMetaAdapter.fromJson(reader)
        -1 -> {
          // Unrecognized keys and their values are skipped rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing code or meta stays null.
    return RpcErrorResponse(
        code = code,
        meta = meta
    )
  }

  override fun toJson(writer: JsonWriter, value_: RpcErrorResponse?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are written even when their values are null.
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)

    writer.name("meta")
    nullableMetaAdapter.toJson(writer, value_.meta)

    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("RpcErrorResponse").append(')')
  }
}

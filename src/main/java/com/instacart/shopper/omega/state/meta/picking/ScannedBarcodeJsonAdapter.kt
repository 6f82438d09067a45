/*
 * Converts ScannedBarcode to and from JSON, requiring "code" as a non-null string and accepting
 * "type" as absent or null. As with the other generated adapter, code errors are gathered while
 * reading and thrown together as one JsonDataException after endObject, and unknown keys are
 * skipped.
 */
package com.instacart.shopper.omega.state.meta.picking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScannedBarcodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScannedBarcode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "type")

  private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "type")

  override fun fromJson(reader: JsonReader): ScannedBarcode {
    // Errors are collected and reported together once the whole object has been read.
    var errors = emptySet<kotlin.String>()
    var code: kotlin.String? = null
    // codeNull separates a JSON null code from a missing one so only one message is recorded for
    // it.
    var codeNull = false
    var type: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("code", "code", reader).message.orEmpty()
            codeNull = true
          } else {
            code = value
          }
        }
        // A JSON null or a missing "type" both leave type null, so this field needs no flag and
        // never adds an error.
        1 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"type":"X"} with no code gives one missing-property error, while {"code":null}
    // gives only the unexpected-null one.
    if (code == null && !codeNull) {
      errors = errors + Util.missingProperty("code", "code", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // code!! cannot fail here because a null code has already caused the throw above.
    return ScannedBarcode(
        code = code!!,
        type = type
    )
  }

  /**
   * Throws on a null value rather than writing JSON null, so callers needing nullable output must
   * wrap the adapter.
   */
  override fun toJson(writer: JsonWriter, value: ScannedBarcode?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): kotlin.String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ScannedBarcode").append(')')
  }
}

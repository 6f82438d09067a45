/*
 * Converts CodeGeneratedResponse to and from a JSON object whose single string field is
 * request_id. fromJson reads the whole object first, gathering any explicit-null or missing-field
 * error into a set. Only after endObject does it throw one JsonDataException whose message joins
 * those errors by newline. toJson writes the field through the same String adapter and rejects a
 * null value outright.
 */
package com.instacart.shopper.security.verification.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CodeGeneratedResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CodeGeneratedResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("request_id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "requestId")

  override fun fromJson(reader: JsonReader): CodeGeneratedResponse {
    var errors: Set<Throwable> = emptySet()
    reader.beginObject()
    var requestId: String? = null
    // Set when an explicit null was already reported, so it is not also reported as missing.
    var requestIdSet: Boolean = false
    while (reader.hasNext()) {
      // selectName returns 0 for request_id and -1 for any other name; a repeated request_id keeps
      // its last non-null value.
      when (reader.selectName(options)) {
        0 -> {
            val _requestId = stringAdapter.fromJson(reader)
            if (_requestId == null) {
                errors = errors + Util.unexpectedNull("requestId", "request_id", reader)
                requestIdSet = true
            } else {
                requestId = _requestId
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
    // Example: {} reaches here with both flags clear and adds a missing-property error;
    // {"request_id":"x"} adds nothing.
    if (requestId == null && !requestIdSet) {
      errors = errors + Util.missingProperty("requestId", "request_id", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return CodeGeneratedResponse(
        requestId = requestId!!
    )
  }

  override fun toJson(writer: JsonWriter, value: CodeGeneratedResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request_id")
    stringAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CodeGeneratedResponse)"
}

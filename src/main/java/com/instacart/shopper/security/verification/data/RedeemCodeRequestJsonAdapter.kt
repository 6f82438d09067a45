/*
 * Converts RedeemCodeRequest to and from a JSON object with string fields request_id and
 * validation_code, the latter mapped to verificationCode. fromJson reads entries in any order and
 * tracks each field's value and explicit-null flag separately. It then checks both fields for
 * absence and throws one JsonDataException listing every problem found. toJson always writes
 * request_id before validation_code.
 */
package com.instacart.shopper.security.verification.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RedeemCodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RedeemCodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("request_id", "validation_code")

  /**
   * Both fields read and write through this one String adapter, created under requestId's name.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "requestId")

  override fun fromJson(reader: JsonReader): RedeemCodeRequest {
    var errors: Set<Throwable> = emptySet()
    reader.beginObject()
    var requestId: String? = null
    var verificationCode: String? = null
    // Set when an explicit null was already reported, so it is not also reported as missing.
    var requestIdSet: Boolean = false
    var verificationCodeSet: Boolean = false
    while (reader.hasNext()) {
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
        // Index 1 is validation_code, the second name given to options.
        1 -> {
            val _verificationCode = stringAdapter.fromJson(reader)
            if (_verificationCode == null) {
                errors = errors + Util.unexpectedNull("verificationCode", "validation_code", reader)
                verificationCodeSet = true
            } else {
                verificationCode = _verificationCode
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
    // Example: for {"request_id":"r","validation_code":null} this check passes, and the next one
    // is skipped because verificationCodeSet is true, so the exception carries only the
    // unexpected-null error; {} instead yields two missing-property errors joined by a newline.
    if (requestId == null && !requestIdSet) {
      errors = errors + Util.missingProperty("requestId", "request_id", reader)
    }
    if (verificationCode == null && !verificationCodeSet) {
      errors = errors + Util.missingProperty("verificationCode", "validation_code", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Both values are non-null here, because every null case added to errors and errors throw
    // above.
    return RedeemCodeRequest(
        requestId = requestId!!,
        verificationCode = verificationCode!!
    )
  }

  override fun toJson(writer: JsonWriter, value: RedeemCodeRequest?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request_id")
    stringAdapter.toJson(writer, value.requestId)
    writer.name("validation_code")
    stringAdapter.toJson(writer, value.verificationCode)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RedeemCodeRequest)"
}

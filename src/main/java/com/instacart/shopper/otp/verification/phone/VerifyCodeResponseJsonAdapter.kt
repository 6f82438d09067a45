/*
 * Reads and writes VerifyCodeResponse as a JSON object with a single assertion string key. Unknown
 * keys are skipped, and a null or absent assertion becomes a JsonDataException. toJson refuses a
 * null value.
 */
package com.instacart.shopper.otp.verification.phone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyCodeResponseJsonAdapter : JsonAdapter<VerifyCodeResponse>{
  constructor(moshi: Moshi) : super() {
    this.options = JsonReader.Options.of("assertion")
    this.stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "assertion")
  }

  private val options: JsonReader.Options

  private val stringAdapter: JsonAdapter<String>

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "VerifyCodeResponse" + ")"
  }

  override fun fromJson(reader: JsonReader): VerifyCodeResponse? {
    // Problems are collected and reported together after the whole object is read
    var errors: Set<Throwable> = emptySet()
    var assertion: String? = null
    // Tells {"assertion":null}, reported as an unexpected null, apart from a body with no
    // assertion key, reported as missing; the two are never both reported.
    var assertionNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is assertion, the only entry in options; every other key gives -1 and is skipped
      // together with its value.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = this.stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("assertion", "assertion", reader)
            assertionNull = true
          } else {
            assertion = value
          }
        }
      }
    }
    reader.endObject()
    if (assertion == null && !assertionNull) {
      errors = errors + Util.missingProperty("assertion", "assertion", reader)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reached only with a non-null assertion, because a null one always left an error in the set.
    return VerifyCodeResponse(
      assertion = assertion!!
    )
  }

  override fun toJson(writer: JsonWriter, value: VerifyCodeResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assertion")
    this.stringAdapter.toJson(writer, value.assertion)
    writer.endObject()
  }
}

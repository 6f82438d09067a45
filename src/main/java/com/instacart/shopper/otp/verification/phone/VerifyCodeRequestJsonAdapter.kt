/*
 * Converts VerifyCodeRequest to and from JSON, using one shared String adapter for all three
 * properties. Reading matches keys against a prebuilt options table and records explicit nulls and
 * absent keys separately. It then throws a single JsonDataException that lists every problem
 * found. Writing emits the three keys in a fixed order.
 */
package com.instacart.shopper.otp.verification.phone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyCodeRequestJsonAdapter : JsonAdapter<VerifyCodeRequest>{
  constructor(moshi: Moshi) : super() {
    // The key order here sets the indices 0, 1 and 2 that the when branches in fromJson depend on;
    // reordering one without the other swaps fields.
    this.options = JsonReader.Options.of("phone_number", "sid", "code")
    this.stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "phoneNumber")
  }

  private val options: JsonReader.Options

  private val stringAdapter: JsonAdapter<String>

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "VerifyCodeRequest" + ")"
  }

  override fun fromJson(reader: JsonReader): VerifyCodeRequest? {
    // Problems are collected and reported together after the whole object is read
    var errors: Set<Throwable> = emptySet()
    var phoneNumber: String? = null
    // Marks a key that was present with a null value, so the missing-property check below does not
    // report the same field a second time.
    var phoneNumberNull = false
    var sid: String? = null
    var sidNull = false
    var code: String? = null
    var codeNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = this.stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("phoneNumber", "phone_number", reader)
            phoneNumberNull = true
          } else {
            phoneNumber = value
          }
        }
        1 -> {
          val value = this.stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("sid", "sid", reader)
            sidNull = true
          } else {
            sid = value
          }
        }
        2 -> {
          val value = this.stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("code", "code", reader)
            codeNull = true
          } else {
            code = value
          }
        }
      }
    }
    reader.endObject()
    // Example: {"phone_number":null,"code":"1"} gives an unexpected-null error for phone_number
    // and a missing-property error for sid, thrown together as two lines.
    if (!phoneNumberNull && phoneNumber == null) {
      errors = errors + Util.missingProperty("phoneNumber", "phone_number", reader)
    }
    if (!sidNull && sid == null) {
      errors = errors + Util.missingProperty("sid", "sid", reader)
    }
    if (!codeNull && code == null) {
      errors = errors + Util.missingProperty("code", "code", reader)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // These !! cannot fail, since any null field has added an error and thrown above.
    return VerifyCodeRequest(
      phoneNumber = phoneNumber!!,
      sid = sid!!,
      code = code!!
    )
  }

  override fun toJson(writer: JsonWriter, value: VerifyCodeRequest?) {
    // A null input is rejected rather than written as JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_number")
    this.stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("sid")
    this.stringAdapter.toJson(writer, value.sid)
    writer.name("code")
    this.stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}

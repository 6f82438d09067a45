/*
 * Moshi adapter for VerifyEmailCodeRequest, whose three required string properties email, sid and
 * code share one String adapter. fromJson accepts the keys in any order and notes for each key
 * whether it came as an explicit null. After the object ends, explicit nulls become
 * unexpected-null messages and absent keys become missing-property messages, all thrown as one
 * JsonDataException. toJson always writes email, sid and code, in that order.
 */
package com.instacart.shopper.otp.verification.email

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class VerifyEmailCodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyEmailCodeRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
    "email", "sid", "code"
  )

  /**
   * This one adapter reads all three keys, even though the field name passed here is only email.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "email")

  override fun fromJson(reader: JsonReader): VerifyEmailCodeRequest {
    // Problems are collected and reported together once the whole object is read.
    var errors: Set<String?> = emptySet()
    var email: String? = null
    // The WasNull flags keep an explicit JSON null from also being reported as a missing property.
    var emailWasNull = false
    var sid: String? = null
    var sidWasNull = false
    var code: String? = null
    var codeWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A later duplicate email key overwrites the earlier value, but an earlier null message
          // stays in errors, so parsing still fails.
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("email", "email", reader).message
            emailWasNull = true
          } else {
            email = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("sid", "sid", reader).message
            sidWasNull = true
          } else {
            sid = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("code", "code", reader).message
            codeWasNull = true
          } else {
            code = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their whole value, including any nested object or
          // array, so extra fields do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"email":"a","sid":null} gives an unexpected-null message for sid and a
    // missing-property message for code, joined by a newline in one exception.
    if (!emailWasNull && email == null) {
      errors = errors + Util.missingProperty("email", "email", reader).message
    }
    if (!sidWasNull && sid == null) {
      errors = errors + Util.missingProperty("sid", "sid", reader).message
    }
    if (!codeWasNull && code == null) {
      errors = errors + Util.missingProperty("code", "code", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Each !! holds because any null or absent value would have added to errors and triggered the
    // throw above.
    return VerifyEmailCodeRequest(
        email = email!!,
        sid = sid!!,
        code = code!!
    )
  }

  override fun toJson(writer: JsonWriter, value: VerifyEmailCodeRequest?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)

    writer.name("sid")
    stringAdapter.toJson(writer, value.sid)

    writer.name("code")
    stringAdapter.toJson(writer, value.code)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(VerifyEmailCodeRequest)"
}

/*
 * Moshi adapter for VerifyEmailCodeResponse with a single required key, assertion. fromJson skips
 * every other key and tracks whether assertion was absent or explicitly null. It then throws one
 * JsonDataException describing the problem, or builds the response. toJson writes an object
 * containing only assertion.
 */
package com.instacart.shopper.otp.verification.email

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class VerifyEmailCodeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyEmailCodeResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "assertion"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "assertion")

  override fun fromJson(reader: JsonReader): VerifyEmailCodeResponse {
    // Problems are collected and reported together once the whole object is read.
    var errors: Set<String?> = emptySet()
    var assertion: String? = null
    // Set when the key carries JSON null, so the check after endObject does not add a second,
    // missing-property message.
    var assertionWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("assertion", "assertion", reader).message
            assertionWasNull = true
          } else {
            assertion = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} adds a missing-property message, while {"assertion":null} has only the
    // unexpected-null message recorded earlier.
    if (!assertionWasNull && assertion == null) {
      errors = errors + Util.missingProperty("assertion", "assertion", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! cannot fail here, because a null or absent assertion always causes the throw above.
    return VerifyEmailCodeResponse(
        assertion = assertion!!
    )
  }

  override fun toJson(writer: JsonWriter, value: VerifyEmailCodeResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assertion")
    stringAdapter.toJson(writer, value.assertion)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(VerifyEmailCodeResponse)"
}

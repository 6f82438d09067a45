/*
 * Converts CodeRedeemedResponse to and from a JSON object whose single string field is
 * access_token. fromJson consumes the whole object before reporting, collecting unexpected-null
 * and missing-property errors, then throws them together as one JsonDataException. toJson writes
 * access_token through the shared String adapter and throws on a null value.
 */
package com.instacart.shopper.security.verification.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CodeRedeemedResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CodeRedeemedResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "accessToken")

  override fun fromJson(reader: JsonReader): CodeRedeemedResponse {
    var errors: Set<Throwable> = emptySet()
    reader.beginObject()
    var accessToken: String? = null
    // Set when an explicit null was already reported, so it is not also reported as missing.
    var accessTokenSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val _accessToken = stringAdapter.fromJson(reader)
            if (_accessToken == null) {
                errors = errors + Util.unexpectedNull("accessToken", "access_token", reader)
                accessTokenSet = true
            } else {
                accessToken = _accessToken
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume a name it fails to match, so skipName then skipValue step
          // past the whole unknown entry before the next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (accessToken == null && !accessTokenSet) {
      errors = errors + Util.missingProperty("accessToken", "access_token", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! cannot fail here: a null accessToken always added an error above, and any error
    // throws first.
    return CodeRedeemedResponse(
        accessToken = accessToken!!
    )
  }

  override fun toJson(writer: JsonWriter, value: CodeRedeemedResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value.accessToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CodeRedeemedResponse)"
}

/*
 * Converts RecaptchaResponse to and from a JSON object whose only field is the required string
 * "token". fromJson reads each name once and skips unknown ones. It records a null or absent token
 * as an error and throws a JsonDataException after the object closes. toJson writes the token back
 * under the same name.
 */
package com.instacart.shopper.otp.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RecaptchaResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecaptchaResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): RecaptchaResponse {
        // Problems are collected and reported together after the whole object is read.
        var errors: Set<String?> = emptySet()
        var token: String? = null
        // Set when "token" is present but null, so the missing-property check below does not
        // report the same field a second time.
        var tokenWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
              val value = stringAdapter.fromJson(reader)
              if (value == null) {
                errors = errors + Util.unexpectedNull("token", "token", reader).message
                tokenWasNull = true
              } else {
                token = value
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

        // Example: {} leaves token null with tokenWasNull false, giving a missing-property error;
        // {"token":null} gives only the unexpected-null error.
        if (token == null && !tokenWasNull) {
            errors = errors + Util.missingProperty("token", "token", reader).message
        }
        // Any recorded problem throws here, so token!! below only runs with a non-null value.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        val result = RecaptchaResponse(
            token = token!!
        )
        return result
      }

    override fun toJson(writer: JsonWriter, value: RecaptchaResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecaptchaResponse)"
}

/*
 * Reads and writes RecaptchaError as a JSON object with two required string fields, "code" and
 * "message". fromJson reads the object once and matches each name by its index in options. It
 * records null values as it goes, then adds any missing fields once the object closes, and throws
 * a single JsonDataException listing every problem. toJson writes both fields through the same
 * string adapter.
 */
package com.instacart.shopper.otp.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RecaptchaErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecaptchaError>() {
    /**
     * selectName returns the position in this list, so 0 is "code" and 1 is "message"; reordering
     * the names requires reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): RecaptchaError {
        // Problems are collected and reported together after the whole object is read.
        var errors: Set<String?> = emptySet()
        var code: String? = null
        var message: String? = null
        // An explicit JSON null is tracked apart from absence so that a null field is reported
        // once as unexpected null and not also as missing.
        var codeWasNull = false
        var messageWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
              val value = stringAdapter.fromJson(reader)
              if (value == null) {
                errors = errors + Util.unexpectedNull("code", "code", reader).message
                codeWasNull = true
              } else {
                code = value
              }
            }
            1 -> {
              val value = stringAdapter.fromJson(reader)
              if (value == null) {
                errors = errors + Util.unexpectedNull("message", "message", reader).message
                messageWasNull = true
              } else {
                message = value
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

        // Example: {"code":null} adds an unexpected-null message for code and, because message
        // never appeared, a missing-property message for message; both lines go into one
        // exception.
        if (!codeWasNull && code == null) {
            errors = errors + Util.missingProperty("code", "code", reader).message
        }
        if (message == null && !messageWasNull) {
            errors = errors + Util.missingProperty("message", "message", reader).message
        }
        // Any null or missing field has landed in errors and throws here, so the !! below cannot
        // fail; a later valid duplicate key does not remove an earlier null error.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        val result = RecaptchaError(
            code = code!!,
            message = message!!
        )
        return result
      }

    override fun toJson(writer: JsonWriter, value: RecaptchaError?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecaptchaError)"
}

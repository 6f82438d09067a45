/*
 * Converts ISAccountValidationError to and from a JSON object with the keys field and message,
 * both of which must be present and non-null. fromJson collects a null or missing error for each
 * key. It then throws them all in one JsonDataException before building the object, so the
 * constructor only ever receives non-null strings. toJson writes both keys in order and rejects a
 * null value.
 */
package com.instacart.shopper.data.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class ISAccountValidationErrorJsonAdapter(moshi: Moshi) :
        JsonAdapter<ISAccountValidationError>() {

    /**
     * Index 0 is field and index 1 is message, matching the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("field", "message")

    val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "field")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ISAccountValidationError").append(')') }

    override fun fromJson(reader: JsonReader): ISAccountValidationError {
        // Problems are collected so that all of them are reported together
        var errors: Set<Throwable> = emptySet()
        var field: String? = null
        var message: String? = null
        // Set when a key held JSON null, so that key is reported as unexpectedly null and not a
        // second time as missing.
        var fieldWasNull = false
        var messageWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // Recorded instead of thrown at once, so a problem with message can be
                    // reported in the same exception.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("field_", "field", reader)
                        fieldWasNull = true
                    } else {
                        field = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("message", "message", reader)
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
        // For example, {"message":"x"} leaves field null with fieldWasNull false, so a
        // missing-property error is added and the check below throws.
        if (!fieldWasNull && field == null) {
            errors = errors + Util.missingProperty("field_", "field", reader)
        }
        if (message == null && !messageWasNull) {
            errors = errors + Util.missingProperty("message", "message", reader)
        }
        // Each collected error becomes one line of the thrown message. When there are none, both
        // strings are non-null and the !! below cannot fail.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ISAccountValidationError(
                field = field!!,
                message = message!!
        )
    }

    /**
     * Throws on a null value; wrap the adapter with nullSafe() to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: ISAccountValidationError?) {
        if (value == null) {
            throw KotlinNullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("field")
        stringAdapter.toJson(writer, value.field)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}

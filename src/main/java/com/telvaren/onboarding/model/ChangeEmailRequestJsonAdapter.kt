/*
 * Converts ChangeEmailRequest to and from a JSON object whose single required key is email.
 * fromJson skips unknown keys and records a JSON null or an absent email as a message. It throws
 * one JsonDataException after endObject if any message exists. toJson writes the email key and
 * throws KotlinNullPointerException for a null request.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeEmailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeEmailRequest>() {

    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("email")

    @JvmField
    val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): ChangeEmailRequest {
        var errors: Set<String?> = emptySet()
        var email: String? = null
        var emailWasNull = false
        // Expects the next token to open an object; any other JSON value makes the reader throw.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("email", "email", reader).message
                        emailWasNull = true
                    } else {
                        email = value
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
        // If email first came as null and was then repeated with a value, emailWasNull stays true,
        // so the earlier unexpected-null message still causes a throw.
        if (email == null && !emailWasNull) {
            errors = errors + Util.missingProperty("email", "email", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ChangeEmailRequest(
                email = email!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ChangeEmailRequest?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChangeEmailRequest)"
}

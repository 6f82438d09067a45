/*
 * Converts Credential to and from a JSON object whose id and type are both required strings.
 * Reading collects every null or missing field into one error set, throws a single
 * JsonDataException listing them, and otherwise builds the Credential. Writing emits id and then
 * type.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CredentialJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Credential>() {
    /**
     * selectName returns a name's index in this list, and the when branches in fromJson rely on
     * it, so id must stay 0 and type 1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    /**
     * Serves both fields; fromJson checks its results for null itself.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Credential {
        var errors: Set<String?> = emptySet()
        var id: String? = null
        var type: String? = null
        // Set when a value was an explicit null, so it is not also reported as missing
        var idWasNull = false
        var typeWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        idWasNull = true
                    } else {
                        id = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("type", "type", reader).message
                        typeWasNull = true
                    } else {
                        type = value
                    }
                }
            }
        }
        reader.endObject()
        // A key that holds null and then appears again with a value still fails, since its flag is
        // never reset.
        if (!idWasNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (!typeWasNull && type == null) {
            errors = errors + Util.missingProperty("type", "type", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both !! hold because any null or missing field would have thrown above.
        return Credential(id = id!!, type = type!!)
    }

    /**
     * A null Credential is rejected; wrap this adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: Credential?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("Credential").append(')')
    }
}

/*
 * Reads and writes AuthenticatorResponse JSON objects with Moshi. One shared String adapter
 * handles id, type and rawId, and the response field goes through an adapter resolved for the
 * single type argument T. fromJson walks the object once and matches each name by its index in
 * options. It gathers every null or missing-field problem into a set and throws them together once
 * the object is closed. toJson writes the four fields in a fixed order.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Type

class AuthenticatorResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<AuthenticatorResponse<T>>() {
    /**
     * Each name's position here is the case number matched in fromJson, so reordering this list
     * changes which variable a value is stored in.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "rawId", "response")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableTAdapter: JsonAdapter<T> =
        moshi.adapter(types[0], emptySet(), "response")

    init {
        // Exactly one type argument, for T, is expected, and the response adapter above is built
        // from types[0].
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " + "but received ${types.size}"
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AuthenticatorResponse<T> {
        // Problems are collected instead of thrown at once, so one malformed object reports all of
        // its bad string fields in a single JsonDataException joined by newlines.
        var errors: Set<String?> = emptySet()
        var id: String? = null
        var type: String? = null
        var rawId: String? = null
        var response: T? = null

        // Set when a property was present but null, so it is not also reported as missing
        var idSet = false
        var typeSet = false
        var rawIdSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null counts as an error, and idSet keeps the later check from also
                    // reporting id as missing.
                    if (id == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        idSet = true
                    }
                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        errors = errors + Util.unexpectedNull("type", "type", reader).message
                        typeSet = true
                    }
                }

                2 -> {
                    rawId = stringAdapter.fromJson(reader)
                    if (rawId == null) {
                        errors = errors + Util.unexpectedNull("rawId", "rawId", reader).message
                        rawIdSet = true
                    }
                }

                // No null check is made here, so a null or absent response passes into the result
                // through the unchecked cast below.
                3 -> response = nullableTAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // A field that is still null and was never flagged never appeared in the object. For
        // example, {"type":"a","rawId":"b"} yields only the missing-id error.
        if (!idSet && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (!typeSet && type == null) {
            errors = errors + Util.missingProperty("type", "type", reader).message
        }
        if (!rawIdSet && rawId == null) {
            errors = errors + Util.missingProperty("rawId", "rawId", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Reaching this point means errors is empty, so the three strings are non-null and the
        // non-null assertions cannot fail.
        @Suppress("UNCHECKED_CAST")
        return AuthenticatorResponse(
            id = id!!,
            type = type!!,
            rawId = rawId!!,
            response = response as T
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: AuthenticatorResponse<T>?) {
        // Null values are rejected, and the message points callers to nullSafe() for nullable
        // output.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("rawId")
        stringAdapter.toJson(writer, value.rawId)

        writer.name("response")
        nullableTAdapter.toJson(writer, value.response)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthenticatorResponse)"
}

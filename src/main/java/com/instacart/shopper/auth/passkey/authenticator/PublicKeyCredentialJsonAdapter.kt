/*
 * Converts PublicKeyCredential to and from a JSON object through Moshi. It matches the keys type,
 * id and transports by their position in a fixed name table and skips any other key. Reading
 * gathers every problem with the two required strings and then throws one JsonDataException that
 * reports them all. Writing emits the three keys in a fixed order. The Moshi instance passed to
 * the constructor supplies the string and list adapters that the work is handed to.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class PublicKeyCredentialJsonAdapter(moshi: Moshi) : JsonAdapter<PublicKeyCredential>() {
    /**
     * Positions here are the indices selectName returns, so the branches in fromJson must follow
     * this order: type 0, id 1, transports 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "id",
        "transports"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val transportsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(),
            "transports"
        )

    override fun fromJson(reader: JsonReader): PublicKeyCredential {
        // Error messages are gathered across the whole object, and because this is a set,
        // identical messages are kept only once.
        var missingProperty: Set<String> = emptySet()
        var type: String? = null
        var id: String? = null
        var transports: List<String>? = null
        // These flags tell a key sent as JSON null apart from a key never sent, so each field gets
        // one message, not both.
        var typeUnexpectedNull = false
        var idUnexpectedNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp == null) {
                        // Example: {"type":null,"id":"a"} lands here and sets the flag, so the
                        // missing-property check for type is skipped later. If a later non-null
                        // "type" overwrites the value, the flag and message stay and the read
                        // still fails.
                        missingProperty =
                            missingProperty + Util.unexpectedNull(
                                "type", "type",
                                reader
                            ).message.orEmpty()
                        typeUnexpectedNull = true
                    } else {
                        type = tmp
                    }
                }
                1 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp == null) {
                        missingProperty = missingProperty + Util.unexpectedNull(
                            "id", "id",
                            reader
                        ).message.orEmpty()
                        idUnexpectedNull = true
                    } else {
                        id = tmp
                    }
                }
                2 -> {
                    // Absent and null transports both end up as null, which is already the
                    // constructor default.
                    transports = transportsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!typeUnexpectedNull && type == null) {
            missingProperty = missingProperty + Util.missingProperty(
                "type", "type",
                reader
            ).message.orEmpty()
        }
        if (!idUnexpectedNull && id == null) {
            missingProperty = missingProperty + Util.missingProperty(
                "id", "id",
                reader
            ).message.orEmpty()
        }
        // Thrown only after endObject has consumed the whole object, with one collected message
        // per line.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString(separator = "\n"))
        }
        return PublicKeyCredential(
            type = type!!,
            id = id!!,
            transports = transports
        )
    }

    override fun toJson(writer: JsonWriter, value_: PublicKeyCredential?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("transports")
        transportsAdapter.toJson(writer, value_.transports)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PublicKeyCredential").append(')')
    }
}

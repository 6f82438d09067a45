/*
 * Converts PublicKeyCredentialRpEntity to and from a JSON object with Moshi, with no reflection.
 * fromJson walks the object's keys once and matches each key against options. It reads values
 * through the two string adapters and gathers every problem into a set before throwing one
 * JsonDataException. A bitmask records whether "name" appeared, and the constructor call is picked
 * from it. toJson writes both keys in fixed order and needs a non-null value.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

@Suppress("GENERATED_DECLARATION", "DEPRECATION", "RemoveRedundantSpreadOperator", "UnusedImport", "unused")
class PublicKeyCredentialRpEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublicKeyCredentialRpEntity>() {
    /**
     * The key order here fixes the indices that selectName returns: 0 for id, 1 for name, and -1
     * for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    @Suppress("DEPRECATION_ERROR")
    public override fun fromJson(reader: JsonReader): PublicKeyCredentialRpEntity {
        // Errors are kept in a set, so identical messages collapse, and all of them are reported
        // together after the object ends.
        var errors: Set<String> = emptySet()
        var id: String? = null
        // Separates an explicit JSON null for id, which is already reported, from an absent key,
        // so only one error is added for id.
        var idWasNull = false
        var name: String? = null
        // Starts with every bit set, and seeing "name" clears bit 1. For example, -1 and
        // 0xfffffffd gives 0xfffffffd, which is the value the return branch tests.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message.orEmpty()
                        idWasNull = true
                    } else {
                        id = result
                    }
                }
                1 -> {
                    // name
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!idWasNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return if (mask0 == 0xfffffffd.toInt()) {
            PublicKeyCredentialRpEntity(
                id = id as String,
                name = name
            )
        } else {
            // "name" was absent, so it falls back to null
            PublicKeyCredentialRpEntity(
                id = id as String,
                name = null
            )
        }
    }

    @Suppress("DEPRECATION_ERROR")
    public override fun toJson(writer: JsonWriter, value_: PublicKeyCredentialRpEntity?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    public override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("PublicKeyCredentialRpEntity").append(')')
    }
}

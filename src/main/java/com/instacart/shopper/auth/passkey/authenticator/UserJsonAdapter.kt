/*
 * Converts User to and from a JSON object with the keys id, displayName and name. fromJson reads
 * keys in any order and skips unknown ones. It sends id and displayName through a non-null String
 * adapter and name through a nullable one. Null or missing required values are collected into one
 * JsonDataException, thrown after the object ends. A bitmask notes whether name appeared, the
 * constructor call is chosen from it, and toJson writes all three keys in fixed order.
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
class UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {
    /**
     * selectName returns 0 for id, 1 for displayName, 2 for name and -1 for other keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    @Suppress("DEPRECATION_ERROR")
    public override fun fromJson(reader: JsonReader): User {
        var errors: Set<String> = emptySet()
        var id: String? = null
        var idWasNull = false
        var displayName: String? = null
        var displayNameWasNull = false
        var name: String? = null
        // All bits are set at first, and reading name clears bit 2, which is name's index in
        // options. For example, -1 and 0xfffffffb gives 0xfffffffb (-5), which the return branch
        // then matches.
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
                    // displayName
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("displayName",
                                "displayName", reader).message.orEmpty()
                        displayNameWasNull = true
                    } else {
                        displayName = result
                    }
                }
                2 -> {
                    // name
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null for id has already added its unexpectedNull message, so only a truly
        // absent key adds missingProperty here.
        if (!idWasNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message.orEmpty()
        }
        if (!displayNameWasNull && displayName == null) {
            errors = errors + Util.missingProperty("displayName", "displayName", reader).message.orEmpty()
        }
        // Messages for id and displayName are joined with newlines, so one throw reports every bad
        // field.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both branches give a null name when the key is absent, because name stays null unless it
        // is read. The mask only selects which constructor call runs.
        return if (mask0 == 0xfffffffb.toInt()) {
            User(
                id = id as String,
                displayName = displayName as String,
                name = name
            )
        } else {
            // "name" was absent, so it falls back to null
            User(
                id = id as String,
                displayName = displayName as String,
                name = null
            )
        }
    }

    @Suppress("DEPRECATION_ERROR")
    public override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("name")
        // name is written even when it is null. Moshi's writer then emits or drops that null
        // depending on its serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("User").append(')')
    }
}

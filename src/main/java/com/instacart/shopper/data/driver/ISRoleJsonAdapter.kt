/*
 * Converts ISRole to and from a JSON object with "name" and "key" fields, using one shared String
 * adapter for both. fromJson reads the fields in any order and skips unknown names. It collects
 * null-value errors and throws them together once the object is closed. It then builds the role
 * either directly or through the defaults constructor, so absent fields keep their empty-string
 * defaults. toJson always writes both fields and rejects a null role.
 */
package com.instacart.shopper.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISRoleJsonAdapter(moshi: Moshi) : JsonAdapter<ISRole>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("name", "key")
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    override fun fromJson(reader: JsonReader): ISRole {
        var errors: Set<JsonDataException> = emptySet()
        var name: String? = null
        var key: String? = null
        // Starts with every bit set; bit 0 is cleared once "name" is read and bit 1 once "key" is
        // read, so a set bit marks a parameter still needing its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("name", "name", reader)
                    } else {
                        name = result
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("key", "key", reader)
                    } else {
                        key = result
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown fields are consumed whole so the reader stays aligned for the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Fields missing from the JSON fall back to the constructor defaults
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            // Reached only when both bits were cleared (-1 with bits 0 and 1 cleared is
            // 0xFFFFFFFC) and no error was thrown, so both locals hold values here.
            ISRole(name!!, key!!)
        } else {
            // For {"name":"x"} the mask ends as 0xFFFFFFFE. This constructor takes the mask plus a
            // marker argument and substitutes the default for each parameter whose bit is still
            // set.
            val defaultConstructor = ISRole::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            defaultConstructor.newInstance(name, key, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ISRole?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ISRole").append(')')
    }
}

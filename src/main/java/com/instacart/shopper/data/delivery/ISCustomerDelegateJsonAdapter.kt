/*
 * Reads and writes ISCustomerDelegate as a JSON object with the single key "name". fromJson walks
 * the keys, reads "name" through a nullable String adapter, and skips any other key along with its
 * value. A bitmask records whether "name" was seen. toJson always writes the name key, even when
 * the value is null.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("SpellCheckingInspection")
class ISCustomerDelegateJsonAdapter(moshi: Moshi) : JsonAdapter<ISCustomerDelegate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ISCustomerDelegate {
        // Every bit starts set, and reading "name" clears bit 0; {"name":"Ann"} leaves -2, which
        // equals 1.inv() and takes the first branch.
        var _mask0 = -1
        reader.beginObject()
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 1.inv()
                }
                -1 -> {
                    // selectName returns -1 for an unknown key; the name and its value must both
                    // be skipped so the reader stops at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        val missingProperties = emptySet<String>()
        if (missingProperties.isNotEmpty()) {
            throw JsonDataException(missingProperties.joinToString("\n"))
        }

        return if (_mask0 == 1.inv()) {
            ISCustomerDelegate(
                name = name
            )
        } else {
            ISCustomerDelegate(
                name = name
            ).copy()
        }
    }

    override fun toJson(writer: JsonWriter, value: ISCustomerDelegate?) {
        if (value == null) {
            // A null delegate is rejected rather than written; wrapping this adapter in nullSafe()
            // makes it write JSON null instead.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISCustomerDelegate)"


}

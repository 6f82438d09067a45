/*
 * Maps a JSON object with "name" and "value" strings to ISTransactionHistoryDetailItem and back,
 * and treats both properties as required. During the read loop, each property either stores its
 * string or records an unexpected-null error. After endObject, any property that never appeared
 * adds a missing-property error. Any errors at all end in a single exception, and the item is
 * built only when there are none. Writing always emits name first, then value, through one shared
 * string adapter.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISTransactionHistoryDetailItemJsonAdapter(moshi: Moshi) : JsonAdapter<ISTransactionHistoryDetailItem>() {
    /**
     * The indices 0 and 1 returned by selectName refer to these names, in this order.
     */
    private val options = JsonReader.Options.of("name", "value")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ISTransactionHistoryDetailItem {
        // Null and missing properties are collected and reported together.
        var errors: Set<String> = emptySet()
        var name: String? = null
        var value: String? = null
        // These flags mean "seen as null", not "seen"; they stop a null property from also being
        // reported as missing.
        var nameIsSet = false
        var valueIsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = errors + Util.unexpectedNull("name", "name", reader).message.orEmpty()
                        nameIsSet = true
                    } else {
                        // If the key repeats, this assignment overwrites the earlier value, so the
                        // last non-null occurrence wins.
                        name = read
                    }
                }
                1 -> {
                    val read = stringAdapter.fromJson(reader)
                    if (read == null) {
                        errors = errors + Util.unexpectedNull("value_", "value", reader).message.orEmpty()
                        valueIsSet = true
                    } else {
                        value = read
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
        // Example: {"value":"3"} has no name, so this adds one missing-property error, and the
        // call throws after the next check.
        if (!nameIsSet && name == null) {
            errors = errors + Util.missingProperty("name", "name", reader).message.orEmpty()
        }
        if (value == null && !valueIsSet) {
            errors = errors + Util.missingProperty("value_", "value", reader).message.orEmpty()
        }
        // All collected messages are joined with newlines into one exception, so a caller sees
        // every bad property at once.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // An empty error set guarantees that both locals hold strings at this point.
        val result = ISTransactionHistoryDetailItem(
            name = name!!,
            value = value!!
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: ISTransactionHistoryDetailItem?) {
        // This adapter refuses a null item; wrap it with nullSafe() to allow one.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISTransactionHistoryDetailItem)"
}

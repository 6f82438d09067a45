/*
 * Maps InventoryItem to and from a JSON object with retailerId and sku keys, using Moshi's Long
 * and String adapters. Parsing gathers every null or missing field into a set of messages. After
 * endObject it throws them jointly, so the caller sees all problems at once. Writing emits both
 * fields and throws on a null item.
 */
package com.instacart.shopper.data.wms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InventoryItemJsonAdapter(
        moshi: Moshi
) : JsonAdapter<InventoryItem>() {

    /**
     * selectName returns 0 for retailerId, 1 for sku and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("retailerId", "sku")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "retailerId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sku")

    override fun fromJson(reader: JsonReader): InventoryItem {
        // Problems are collected and reported together once the whole object has been read.
        var errors: Set<String> = emptySet()
        var retailerId: Long? = null
        var sku: String? = null
        var retailerIdWasNull = false
        var skuWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("retailerId", "retailerId", reader).message.orEmpty()
                        retailerIdWasNull = true
                    } else {
                        retailerId = value
                    }
                }
                1 -> {
                    // An empty string is accepted as a sku; only a JSON null or an absent key
                    // counts as an error.
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("sku", "sku", reader).message.orEmpty()
                        skuWasNull = true
                    } else {
                        sku = value
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} both checks fire, and the exception message holds two lines, one per missing key,
        // joined with newlines.
        if (retailerId == null && !retailerIdWasNull) {
            errors = errors + Util.missingProperty("retailerId", "retailerId", reader).message.orEmpty()
        }
        if (sku == null && !skuWasNull) {
            errors = errors + Util.missingProperty("sku", "sku", reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Any null would have put a message in errors and thrown, so both values are set here.
        return InventoryItem(
                retailerId = retailerId!!,
                sku = sku!!
        )
    }

    /**
     * Null input throws rather than writing JSON null; wrap with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: InventoryItem?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("retailerId")
        longAdapter.toJson(writer, value_.retailerId)
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("InventoryItem").append(')')
    }
}

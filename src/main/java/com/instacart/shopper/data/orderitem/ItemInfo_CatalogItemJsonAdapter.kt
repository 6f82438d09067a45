/*
 * Reads and writes ItemInfo.CatalogItem as a JSON object with one key, itemId, holding a long.
 * fromJson matches keys through a prebuilt Options table and records problems in an error set
 * instead of throwing at once. Only after endObject does it decide whether the one required field
 * was present, null or missing. toJson writes the same key back.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.KotlinNullPointerException
import com.squareup.moshi.JsonDataException

class ItemInfo_CatalogItemJsonAdapter(moshi: Moshi) : JsonAdapter<ItemInfo.CatalogItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("itemId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
            Long::class.javaPrimitiveType!!, emptySet(), "itemId")
    override fun fromJson(reader: JsonReader): ItemInfo.CatalogItem {
        // Problems are collected and reported together once the whole object has been read.
        var errors: Set<JsonDataException> = emptySet()
        // itemId stays null until a non-null value is read. itemIdWasNull tells "sent as null"
        // apart from "never sent", so a null value is not also reported as missing.
        var itemId: Long? = null
        var itemIdWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                // itemId
                val value = longAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, but {"itemId":null,"itemId":5}
                // still throws, because the unexpected-null error was already recorded.
                if (value == null) {
                    errors = errors + Util.unexpectedNull("itemId", "itemId", reader)
                    itemIdWasNull = true
                } else {
                    itemId = value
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
        // Example: {} adds a missing-property error here, while {"itemId":null} adds only the
        // unexpected-null error from the loop.
        if (itemId == null && !itemIdWasNull) {
            errors = errors + Util.missingProperty("itemId", "itemId", reader)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // This is reached only with an empty error set, so itemId is non-null here and the !!
        // cannot throw.
        return ItemInfo.CatalogItem(
            itemId = itemId!!
        )
    }
    override fun toJson(writer: JsonWriter, value: ItemInfo.CatalogItem?) {
        // Null input is rejected; callers that need to write nulls must wrap this adapter with
        // nullSafe(), as the message says.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemId")
        val itemId = value.itemId
        longAdapter.toJson(writer, itemId)
        writer.endObject()
    }
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("ItemInfo.CatalogItem").append(')')
        }
}

/*
 * Converts PhotoMetadata to and from a JSON object with two required numeric keys, order_item_id
 * and warehouse_id, using one shared Long adapter for both. fromJson reads the whole object first
 * and collects every problem. It builds the result only after endObject, so a single exception can
 * report all null or absent keys together. toJson writes both keys in a fixed order and rejects a
 * null value.
 */
package com.instacart.shopper.picking.item.replace.oosfriction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhotoMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoMetadata>() {

    /**
     * The order here sets the indexes that selectName returns: 0 for order_item_id, 1 for
     * warehouse_id, and -1 for any other key.
     */
    val options = JsonReader.Options.of(
            "order_item_id", 
            "warehouse_id")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "orderItemId")

    override fun fromJson(reader: JsonReader): PhotoMetadata {
        // All problems are collected and reported together at the end
        var errors: Set<Throwable> = emptySet()
        var orderItemId: Long? = null
        var warehouseId: Long? = null

        // These flags tell a key that was present with null apart from a key never seen, so each
        // key adds at most one error.
        var orderItemIdWasNull: Boolean = false
        var warehouseIdWasNull: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderItemId = longAdapter.fromJson(reader)
                    if (orderItemId == null) {
                        errors = errors + Util.unexpectedNull("orderItemId", "order_item_id", reader)
                        orderItemIdWasNull = true
                    }
                }

                1 -> {
                    warehouseId = longAdapter.fromJson(reader)
                    if (warehouseId == null) {
                        errors = errors + Util.unexpectedNull("warehouseId", "warehouse_id", reader)
                        warehouseIdWasNull = true
                    }
                }

                -1 -> {
                    // Unknown keys are dropped with their values, so extra fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"warehouse_id": 3} leaves orderItemId null with its flag false, which adds one
        // missing-property error; {"order_item_id": null} already added an unexpected-null error
        // and is not also reported as missing.
        if (!orderItemIdWasNull && orderItemId == null) {
            errors = errors + Util.missingProperty("orderItemId", "order_item_id", reader)
        }
        if (warehouseId == null && !warehouseIdWasNull) {
            errors = errors + Util.missingProperty("warehouseId", "warehouse_id", reader)
        }

        if (errors.isNotEmpty()) {
            // If both keys are absent, the message has two lines, one for each key.
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            // The !! cannot throw here, because an empty error set means both values were read as
            // non-null.
            return PhotoMetadata(
                    orderItemId = orderItemId!!,
                    warehouseId = warehouseId!!)
        }
    }

    override fun toJson(writer: JsonWriter, value: PhotoMetadata?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("order_item_id")
        longAdapter.toJson(writer, value.orderItemId)
        writer.name("warehouse_id")
        longAdapter.toJson(writer, value.warehouseId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PhotoMetadata)"
    }
}

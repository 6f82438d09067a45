/*
 * Converts OrderSplit to and from a JSON object whose five keys are all required. fromJson reads
 * each value with the long, String or int adapter. It records a message for a JSON null during the
 * loop and for each absent key after it. It then throws one JsonDataException listing every
 * problem, so a caller sees all of a payload's errors at once. toJson writes the five keys back in
 * the same order.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OrderSplitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderSplit>() {
    /**
     * The order must match the when branches in fromJson: batch_id is 0 and units is 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("batch_id", "item_collection_id", "associate", "items", "units")

    /**
     * Shared by batchId and itemCollectionId; the name passed is only that of the first.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "batchId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "associate")

    /**
     * Shared by items and units.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "items")

    override fun fromJson(reader: JsonReader): OrderSplit {
        // Being a Set, identical messages collapse into one line of the thrown text.
        var errors: Set<String> = emptySet()
        var batchId: Long? = null
        var itemCollectionId: Long? = null
        var associate: String? = null
        var items: Int? = null
        var units: Int? = null
        // These flags keep a key that was present but null from being reported a second time as
        // missing after the loop.
        var batchIdUnexpectedNull = false
        var itemCollectionIdUnexpectedNull = false
        var associateUnexpectedNull = false
        var itemsUnexpectedNull = false
        var unitsUnexpectedNull = false
        reader.beginObject()
        while(reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. An error
            // recorded for an earlier null still stays in errors and causes the throw.
            when(reader.selectName(options)) {
                0 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("batchId", "batch_id", reader).message.orEmpty()
                        batchIdUnexpectedNull = true
                    } else {
                        batchId = result
                    }
                }
                1 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("itemCollectionId", "item_collection_id", reader)
                            .message.orEmpty()
                        itemCollectionIdUnexpectedNull = true
                    } else {
                        itemCollectionId = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("associate", "associate", reader).message.orEmpty()
                        associateUnexpectedNull = true
                    } else {
                        associate = result
                    }
                }
                3 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("items", "items", reader).message.orEmpty()
                        itemsUnexpectedNull = true
                    } else {
                        items = result
                    }
                }
                4 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("units", "units", reader).message.orEmpty()
                        unitsUnexpectedNull = true
                    } else {
                        units = result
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
        // Example: {"batch_id":1,"associate":null} yields an unexpectedNull message for associate
        // plus missingProperty messages for itemCollectionId, items and units, all joined by
        // newlines into one exception.
        if (!batchIdUnexpectedNull && batchId == null) {
            errors = errors + Util.missingProperty("batchId", "batch_id", reader).message.orEmpty()
        }
        if (!itemCollectionIdUnexpectedNull && itemCollectionId == null) {
            errors = errors + Util.missingProperty("itemCollectionId", "item_collection_id", reader).message.orEmpty()
        }
        if (!associateUnexpectedNull && associate == null) {
            errors = errors + Util.missingProperty("associate", "associate", reader).message.orEmpty()
        }
        if (!itemsUnexpectedNull && items == null) {
            errors = errors + Util.missingProperty("items", "items", reader).message.orEmpty()
        }
        if (!unitsUnexpectedNull && units == null) {
            errors = errors + Util.missingProperty("units", "units", reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Each !! holds because errors is empty only when every one of the five values was read as
        // non-null.
        return OrderSplit(
            batchId = batchId!!,
            itemCollectionId = itemCollectionId!!,
            associate = associate!!,
            items = items!!,
            units = units!!
        )
    }

    /**
     * Writes the five properties in the order of options, reusing the shared long and int adapters
     * for their pairs.
     */
    override fun toJson(writer: JsonWriter, value: OrderSplit?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_id")
        longAdapter.toJson(writer, value.batchId)
        writer.name("item_collection_id")
        longAdapter.toJson(writer, value.itemCollectionId)
        writer.name("associate")
        stringAdapter.toJson(writer, value.associate)
        writer.name("items")
        intAdapter.toJson(writer, value.items)
        writer.name("units")
        intAdapter.toJson(writer, value.units)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderSplit)"
}

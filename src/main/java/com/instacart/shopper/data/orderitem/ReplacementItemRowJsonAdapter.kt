/*
 * Converts ReplacementItemRow to and from JSON with Moshi, using per-field adapters fetched once
 * from the supplied Moshi instance. Reading walks the object in one pass, records any problem with
 * the required itemRow, and throws a single JsonDataException only after the object is closed.
 * Writing emits all three fields in a fixed order. The quantity and row type accept null or
 * absence.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReplacementItemRowJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ReplacementItemRow>() {

    /**
     * Position in this list is the number selectName returns: 0 is itemRow, 1 the quantity, 2 the
     * row type, matching the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("itemRow", "orderedQuantityOrWeight",
            "replacementItemRowType")

    val pickingItemRowAdapter: JsonAdapter<PickingItemRow> =
            moshi.adapter(PickingItemRow::class.java, emptySet(), "itemRow")

    /**
     * The boxed Double type lets the field be read and written as null.
     */
    val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "orderedQuantityOrWeight")

    val nullableReplacementItemRowTypeAdapter:
            JsonAdapter<ReplacementItemRowType?> =
            moshi.adapter(ReplacementItemRowType::class.java, emptySet(),
                    "replacementItemRowType")

    override fun fromJson(reader: JsonReader): ReplacementItemRow {
        // Error messages are collected here instead of being thrown at once, so one exception can
        // carry every problem; as a set, identical messages appear only once.
        var __missingProperties: Set<String?> = emptySet()

        reader.beginObject()

        var itemRow: PickingItemRow? = null
        var orderedQuantityOrWeight: Double? = null
        var replacementItemRowType: ReplacementItemRowType? = null
        // Set when "itemRow" was present but null, so it is not also reported as missing.
        var invalidItemRow = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or the next read would treat it as a property
                    // name.
                    reader.skipValue()
                }
                0 -> {
                    val value = pickingItemRowAdapter.fromJson(reader)
                    if (value == null) {
                        __missingProperties = __missingProperties +
                                Util.unexpectedNull("itemRow", "itemRow", reader).message
                        invalidItemRow = true
                    } else {
                        itemRow = value
                    }
                }
                1 -> {
                    orderedQuantityOrWeight = nullableDoubleAdapter.fromJson(reader)
                }
                2 -> {
                    replacementItemRowType = nullableReplacementItemRowTypeAdapter
                            .fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Example: {} leaves itemRow null with the flag false, so a missing-property message is
        // added; {"itemRow": null} already added an unexpected-null message and skips this.
        if (itemRow == null && !invalidItemRow) {
            __missingProperties = __missingProperties +
                    Util.missingProperty("itemRow", "itemRow", reader).message
        }

        if (__missingProperties.isNotEmpty()) {
            throw JsonDataException(__missingProperties
                    .joinToString(separator = "\n"))
        }

        // The !! cannot throw: a null itemRow always added a message above, and that would have
        // thrown.
        return ReplacementItemRow(
                itemRow = itemRow!!,
                orderedQuantityOrWeight = orderedQuantityOrWeight,
                replacementItemRowType = replacementItemRowType
        )
    }

    override fun toJson(writer: JsonWriter, value: ReplacementItemRow?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null optional fields are still passed to their adapters; whether their names appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("itemRow")
        pickingItemRowAdapter.toJson(writer, value.itemRow)
        writer.name("orderedQuantityOrWeight")
        nullableDoubleAdapter.toJson(writer, value.orderedQuantityOrWeight)
        writer.name("replacementItemRowType")
        nullableReplacementItemRowTypeAdapter.toJson(writer, value.replacementItemRowType)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ReplacementItemRow").append(')')
    }
}

/*
 * Reads and writes ISReplacementChoice as a JSON object: the item key holds a nested ISItem and
 * the quantity key holds a number. fromJson dispatches each key by its index in options, sending
 * item to the ISItem adapter and quantity to the primitive double adapter. It gathers all errors
 * before throwing one JsonDataException. item is required and quantity is optional, so a bit mask
 * tracks whether quantity appeared and lets the constructor default apply when it did not. toJson
 * always writes both keys.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISReplacementChoiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISReplacementChoice>() {
    val options: JsonReader.Options = JsonReader.Options.of("item", "quantity")

    val iSItemAdapter: JsonAdapter<ISItem> = moshi.adapter(ISItem::class.java,
        emptySet(), "replacement")

    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
        emptySet(), "qty")

    override fun fromJson(reader: JsonReader): ISReplacementChoice {
        var replacement: ISItem? = null
        // This is a placeholder. It reaches the constructor only when quantity was read.
        var qty: Double = 0.0
        var replacementWasNull = false
        var errors: Set<String?> = emptySet()
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    replacement = iSItemAdapter.fromJson(reader)
                    if (replacement == null) {
                        errors += Util.unexpectedNull("replacement", "item", reader).message
                        replacementWasNull = true
                    }
                }
                1 -> {
                    val value = doubleAdapter.fromJson(reader)
                    // A JSON null quantity is reported as an error rather than falling back to the
                    // default.
                    if (value == null) {
                        errors += Util.unexpectedNull("qty", "quantity", reader).message
                    } else {
                        qty = value
                    }
                    // Clearing bit 1 turns -1 into 0xfffffffd, which the check after the loop
                    // reads as "quantity present".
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
        // This runs only when item never appeared, because a JSON null item has already produced
        // its own message.
        if (!replacementWasNull && replacement == null) {
            errors += Util.missingProperty("replacement", "item", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        if (mask0 == 0xfffffffd.toInt()) {
            return ISReplacementChoice(
                replacement = replacement!!,
                qty = qty
            )
        }
        // quantity was absent, so the constructor default applies
        return ISReplacementChoice(replacement = replacement!!)
    }

    /**
     * Writes item and then quantity. qty is a non-null Double, so quantity is always written as a
     * number.
     */
    override fun toJson(writer: JsonWriter, value: ISReplacementChoice?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("item")
        iSItemAdapter.toJson(writer, value.replacement)

        writer.name("quantity")
        doubleAdapter.toJson(writer, value.qty)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("ISReplacementChoice").append(')')
        }
    }
}

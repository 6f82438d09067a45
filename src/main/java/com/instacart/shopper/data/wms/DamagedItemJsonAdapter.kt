/*
 * Converts DamagedItem to and from JSON objects through Moshi. fromJson walks the object's keys
 * once and hands each known value to a sub-adapter built from the Moshi instance at construction.
 * It collects every null or missing required field as a message and throws them all together in
 * one JsonDataException before building the item. toJson writes the three fields in a fixed order
 * and refuses a null item.
 */
package com.instacart.shopper.data.wms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DamagedItemJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DamagedItem>() {

    /**
     * Key order fixes the indices selectName returns: 0 damageType, 1 quantity, 2 comment; the
     * when below must match it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("damageType", "quantity",
            "comment")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "damageType")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "quantity")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "comment")

    override fun fromJson(reader: JsonReader): DamagedItem {
        // Problems are collected and reported together once the whole object has been read.
        var errors: Set<String> = emptySet()
        var damageType: Int? = null
        var quantity: Double? = null
        var comment: String? = null
        var damageTypeWasNull = false
        var quantityWasNull = false
        // Bit 2 (value 4) set means comment was never seen; -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        // A null here still fails the parse even if a later duplicate key supplies
                        // a value, e.g. {"damageType":null,"damageType":3} ends with damageType 3
                        // but throws.
                        errors = errors + Util.unexpectedNull("damageType", "damageType", reader).message.orEmpty()
                        damageTypeWasNull = true
                    } else {
                        damageType = value
                    }
                }
                1 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("quantity", "quantity", reader).message.orEmpty()
                        quantityWasNull = true
                    } else {
                        quantity = value
                    }
                }
                2 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    // Clears only bit 2: -1 and 0xfffffffb leaves 0xfffffffb, the value checked
                    // after the loop.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The WasNull flag separates an explicit null, already reported in the loop, from an
        // absent key, so each case yields exactly one message.
        if (damageType == null && !damageTypeWasNull) {
            errors = errors + Util.missingProperty("damageType", "damageType", reader).message.orEmpty()
        }
        if (quantity == null && !quantityWasNull) {
            errors = errors + Util.missingProperty("quantity", "quantity", reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // If comment was read, mask0 is exactly 0xfffffffb; otherwise bit 4 is still set and
        // comment is passed as null.
        return if (mask0 == 0xfffffffb.toInt()) {
            DamagedItem(damageType!!, comment, quantity!!)
        } else {
            // A missing comment falls back to null.
            DamagedItem(damageType!!, if ((mask0 and 0x4) != 0) null else comment, quantity!!)
        }
    }

    /**
     * All three names are written every time; whether a null comment shows in the output depends
     * on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: DamagedItem?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("damageType")
        intAdapter.toJson(writer, value_.damageType)
        writer.name("quantity")
        doubleAdapter.toJson(writer, value_.quantity)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DamagedItem").append(')')
    }
}

/*
 * Converts ISCheckoutActionData to and from JSON with one Moshi adapter per property. fromJson
 * matches each name to an index in options, stores the value in args at that index and clears that
 * index's bit in a mask; after the object ends it checks the required totals and calls the
 * constructor reflectively. toJson writes all five names in a fixed order, nulls included.
 */
package com.instacart.telvaren.v2.model

import com.instacart.shopper.moshi.adapter.ZeroIfNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The JSON adapter that Moshi's code generation makes for [ISCheckoutActionData] (generateAdapter = true):
 * the JSON names, qualifiers and nullability of its constructor properties. The class has no
 * Kotlin defaults, so the two totals must be present and an absent nullable property is null.
 */
class ISCheckoutActionDataJsonAdapter(moshi: Moshi) : JsonAdapter<ISCheckoutActionData>() {
    /**
     * This index order is shared by adapters, NAMES, JSON_NAMES, NON_NULL, REQUIRED, args and the
     * constructor parameters; reordering one means reordering all.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "current_total", "original_total", "refund_shopper_order_item_ids", "header", "item_refunds"
    )

    /** One adapter per property, in the order of [options]. */
    private val adapters: Array<JsonAdapter<Any?>> = arrayOf(
        adapter(moshi, Double::class.javaPrimitiveType!!, setOf(ZeroIfNull()), "total"),
        adapter(moshi, Double::class.javaPrimitiveType!!, setOf(ZeroIfNull()), "limit"),
        adapter(moshi, Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "refundOrderItemIds"),
        adapter(moshi, String::class.java, emptySet(), "header"),
        adapter(moshi, Types.newParameterizedType(List::class.java, CheckoutItemRefund::class.java), emptySet(), "refundPayload"),
    )

    /**
     * The reflective lookup runs once, on first parse; the parameter types must match the declared
     * constructor exactly or it throws NoSuchMethodException.
     */
    private val primaryConstructor by lazy {
        ISCheckoutActionData::class.java.getDeclaredConstructor(
            Double::class.javaPrimitiveType,
            Double::class.javaPrimitiveType,
            List::class.java,
            String::class.java,
            List::class.java
        )
    }

    override fun fromJson(reader: JsonReader): ISCheckoutActionData {
        // A property keeps its placeholder and its set mask bit until the JSON names it.
        val args = arrayOf<Any?>(
            0.0,
            0.0,
            null,
            null,
            null,
        )
        // One Int holds a bit per property for up to 32 properties; -1 sets every bit, meaning not
        // yet seen.
        val masks = IntArray(1) { -1 }
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the name's position in options, or -1 for a name not listed.
            val index = reader.selectName(options)
            if (index == -1) {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
                continue
            }
            val value = adapters[index].fromJson(reader)
            // Only the two totals reject a JSON null; a null for the other three is stored as
            // null.
            if (value == null && index in NON_NULL) {
                throw Util.unexpectedNull(NAMES[index], JSON_NAMES[index], reader)
            }
            args[index] = value
            // Reading "header" (index 3) ANDs the mask with the inverse of 8, clearing bit 3; a
            // repeated name just overwrites the earlier value.
            masks[index / 32] = masks[index / 32] and (1 shl (index % 32)).inv()
        }
        reader.endObject()
        for (index in REQUIRED) {
            // A bit still set means the name never appeared; JSON without "original_total" leaves
            // bit 1 set and throws for limit.
            if (masks[index / 32] and (1 shl (index % 32)) != 0) {
                throw Util.missingProperty(NAMES[index], JSON_NAMES[index], reader)
            }
        }
        return primaryConstructor.newInstance(*args)
    }

    override fun toJson(writer: JsonWriter, value: ISCheckoutActionData?) {
        // Null throws here; callers that write nullable values wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_total")
        adapters[0].toJson(writer, value.total)
        writer.name("original_total")
        adapters[1].toJson(writer, value.limit)
        writer.name("refund_shopper_order_item_ids")
        adapters[2].toJson(writer, value.refundOrderItemIds)
        writer.name("header")
        adapters[3].toJson(writer, value.header)
        writer.name("item_refunds")
        adapters[4].toJson(writer, value.refundPayload)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISCheckoutActionData)"

    private companion object {
        val NAMES = arrayOf("total", "limit", "refundOrderItemIds", "header", "refundPayload")
        val JSON_NAMES = arrayOf("current_total", "original_total", "refund_shopper_order_item_ids", "header", "item_refunds")
        val NON_NULL = setOf(0, 1)
        val REQUIRED = intArrayOf(0, 1)

        @Suppress("UNCHECKED_CAST")
        fun adapter(moshi: Moshi, type: java.lang.reflect.Type, qualifiers: Set<Annotation>, name: String) =
            moshi.adapter<Any?>(type, qualifiers, name)
    }
}

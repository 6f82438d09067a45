package com.instacart.shopper.data.delivery

import com.instacart.shopper.moshi.adapter.ZeroIfNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The JSON adapter that Moshi's code generation makes for [ISBags] (generateAdapter = true):
 * the JSON names, qualifiers and nullability of its constructor properties; a property absent
 * from the JSON takes its Kotlin default through the defaults constructor.
 */
class ISBagsJsonAdapter(moshi: Moshi) : JsonAdapter<ISBags>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "order_delivery_id", "comment", "bags"
    )

    /** One adapter per property, in the order of [options]. */
    private val adapters: Array<JsonAdapter<Any?>> = arrayOf(
        adapter(moshi, Long::class.javaPrimitiveType!!, setOf(ZeroIfNull()), "orderDeliveryId"),
        adapter(moshi, String::class.java, emptySet(), "comment"),
        adapter(moshi, Types.newParameterizedType(List::class.java, ISBagLocation::class.java), emptySet(), "bags"),
    )

    private val defaultsConstructor by lazy {
        ISBags::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
    }

    override fun fromJson(reader: JsonReader): ISBags {
        // A property keeps its placeholder and its set mask bit until the JSON names it.
        val args = arrayOf<Any?>(
            0L,
            null,
            null,
        )
        val masks = IntArray(1) { -1 }
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
                continue
            }
            val value = adapters[index].fromJson(reader)
            if (value == null && index in NON_NULL) {
                throw Util.unexpectedNull(NAMES[index], JSON_NAMES[index], reader)
            }
            args[index] = value
            masks[index / 32] = masks[index / 32] and (1 shl (index % 32)).inv()
        }
        reader.endObject()
        return defaultsConstructor.newInstance(*args, *masks.toTypedArray(), null)
    }

    override fun toJson(writer: JsonWriter, value: ISBags?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_delivery_id")
        adapters[0].toJson(writer, value.orderDeliveryId)
        writer.name("comment")
        adapters[1].toJson(writer, value.comment)
        writer.name("bags")
        adapters[2].toJson(writer, value.bags)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISBags)"

    private companion object {
        val NAMES = arrayOf("orderDeliveryId", "comment", "bags")
        val JSON_NAMES = arrayOf("order_delivery_id", "comment", "bags")
        val NON_NULL = setOf(0)

        @Suppress("UNCHECKED_CAST")
        fun adapter(moshi: Moshi, type: java.lang.reflect.Type, qualifiers: Set<Annotation>, name: String) =
            moshi.adapter<Any?>(type, qualifiers, name)
    }
}

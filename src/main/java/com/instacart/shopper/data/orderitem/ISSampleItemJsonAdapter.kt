/*
 * Reads and writes ISSampleItem as a JSON object keyed id, item, qty, ordered_units, qty_picked
 * and status. fromJson fills a placeholder array in key order and clears one mask bit per key it
 * meets. It then passes both to the synthetic defaults constructor, which applies the Kotlin
 * default for every property whose bit is still set. toJson writes all six keys in the same fixed
 * order.
 */
package com.instacart.shopper.data.orderitem

import com.instacart.shopper.moshi.adapter.ZeroIfNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JSON adapter that Moshi's code generation makes for [ISSampleItem] (generateAdapter = true):
 * the JSON names, qualifiers and nullability of its constructor properties; a property absent
 * from the JSON takes its Kotlin default through the defaults constructor.
 */
class ISSampleItemJsonAdapter(moshi: Moshi) : JsonAdapter<ISSampleItem>() {
    /**
     * selectName returns a position in this list. adapters, NAMES, JSON_NAMES and the args
     * placeholders must keep the same order, or values land in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "item", "qty", "ordered_units", "qty_picked", "status"
    )

    /** One adapter per property, in the order of [options]. */
    private val adapters: Array<JsonAdapter<Any?>> = arrayOf(
        adapter(moshi, Long::class.javaPrimitiveType!!, emptySet(), "id"),
        adapter(moshi, ISItem::class.java, emptySet(), "item"),
        adapter(moshi, Double::class.javaPrimitiveType!!, emptySet(), "qty"),
        adapter(moshi, Double::class.javaPrimitiveType!!, emptySet(), "orderedUnits"),
        adapter(moshi, Double::class.javaPrimitiveType!!, setOf(ZeroIfNull()), "qtyPicked"),
        adapter(moshi, String::class.java, emptySet(), "status"),
    )

    /**
     * The reflective lookup runs once, on the first fromJson call. The parameter list must match
     * the class's constructor order, followed by the Int mask and the marker; otherwise
     * getDeclaredConstructor throws NoSuchMethodException.
     */
    private val defaultsConstructor by lazy {
        ISSampleItem::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            ISItem::class.java,
            Double::class.javaPrimitiveType,
            Double::class.javaPrimitiveType,
            Double::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
    }

    override fun fromJson(reader: JsonReader): ISSampleItem {
        // A property keeps its placeholder and its set mask bit until the JSON names it.
        val args = arrayOf<Any?>(
            0L,
            null,
            0.0,
            0.0,
            0.0,
            null,
        )
        // All bits start set (-1), meaning "use the default". One Int covers up to 32 properties,
        // so with six properties index / 32 is always 0. For example, JSON holding only id and qty
        // clears bits 0 and 2: -1 and not 1 and not 4 gives -6, so the other four properties take
        // their defaults.
        val masks = IntArray(1) { -1 }
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                // Unknown name, skip it.
                reader.skipName()
                // skipValue consumes the whole value, nested objects included, so the next hasNext
                // and selectName start at the following key.
                reader.skipValue()
                continue
            }
            val value = adapters[index].fromJson(reader)
            // NON_NULL holds every index, so a null returned by any property's adapter fails the
            // whole read with a JsonDataException that names both the Kotlin and the JSON
            // property.
            if (value == null && index in NON_NULL) {
                throw Util.unexpectedNull(NAMES[index], JSON_NAMES[index], reader)
            }
            // If a key appears twice, the later value overwrites the earlier one; its mask bit is
            // already cleared.
            args[index] = value
            masks[index / 32] = masks[index / 32] and (1 shl (index % 32)).inv()
        }
        reader.endObject()
        // There is no missing-property check here, so any absent key is left to the constructor's
        // defaults. The trailing null fills the marker parameter.
        return defaultsConstructor.newInstance(*args, *masks.toTypedArray(), null)
    }

    override fun toJson(writer: JsonWriter, value: ISSampleItem?) {
        if (value == null) {
            // A null item is rejected; callers that need to write null wrap this adapter with
            // nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Every key is written even when it holds its default, so the output always has all six
        // keys.
        adapters[0].toJson(writer, value.id)
        writer.name("item")
        adapters[1].toJson(writer, value.item)
        writer.name("qty")
        adapters[2].toJson(writer, value.qty)
        writer.name("ordered_units")
        adapters[3].toJson(writer, value.orderedUnits)
        writer.name("qty_picked")
        adapters[4].toJson(writer, value.qtyPicked)
        writer.name("status")
        adapters[5].toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISSampleItem)"

    private companion object {
        val NAMES = arrayOf("id", "item", "qty", "orderedUnits", "qtyPicked", "status")
        val JSON_NAMES = arrayOf("id", "item", "qty", "ordered_units", "qty_picked", "status")
        /**
         * The set covers all six indices.
         */
        val NON_NULL = setOf(0, 1, 2, 3, 4, 5)

        @Suppress("UNCHECKED_CAST")
        fun adapter(moshi: Moshi, type: java.lang.reflect.Type, qualifiers: Set<Annotation>, name: String) =
            moshi.adapter<Any?>(type, qualifiers, name)
    }
}

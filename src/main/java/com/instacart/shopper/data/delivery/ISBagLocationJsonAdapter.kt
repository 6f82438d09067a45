/*
 * Converts ISBagLocation to and from JSON. Twelve JSON names map by index to the adapters array,
 * NAMES, JSON_NAMES and the constructor's argument positions, so all four orders must stay
 * aligned. fromJson fills an argument array and clears one mask bit for each property it sees. It
 * then passes both to the defaults constructor, which uses the Kotlin default for every property
 * whose bit is still set. toJson writes the twelve keys in option order.
 */
package com.instacart.shopper.data.delivery

import com.instacart.shopper.moshi.adapter.TrueIfNull
import com.instacart.shopper.moshi.adapter.ZeroIfNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * The JSON adapter that Moshi's code generation makes for [ISBagLocation] (generateAdapter = true):
 * the JSON names, qualifiers and nullability of its constructor properties; a property absent
 * from the JSON takes its Kotlin default through the defaults constructor.
 */
class ISBagLocationJsonAdapter(moshi: Moshi) : JsonAdapter<ISBagLocation>() {
    /**
     * The key bag_scan_identifier feeds the property bagId; each other key is the snake_case form
     * of its property name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "location_type", "location_name", "found_at", "found_via", "verified_at", "verified_via", "bag_scan_identifier", "item_collection_id", "index", "order_delivery_id", "bag_type", "is_editable"
    )

    /** One adapter per property, in the order of [options]. */
    private val adapters: Array<JsonAdapter<Any?>> = arrayOf(
        adapter(moshi, ISBagLocation.BagLocationType::class.java, emptySet(), "locationType"),
        adapter(moshi, String::class.java, emptySet(), "locationName"),
        adapter(moshi, Date::class.java, emptySet(), "foundAt"),
        adapter(moshi, String::class.java, emptySet(), "foundVia"),
        adapter(moshi, Date::class.java, emptySet(), "verifiedAt"),
        adapter(moshi, String::class.java, emptySet(), "verifiedVia"),
        adapter(moshi, String::class.java, emptySet(), "bagId"),
        adapter(moshi, Long::class.javaObjectType, emptySet(), "itemCollectionId"),
        adapter(moshi, Int::class.javaPrimitiveType!!, setOf(ZeroIfNull()), "index"),
        adapter(moshi, Long::class.javaPrimitiveType!!, setOf(ZeroIfNull()), "orderDeliveryId"),
        adapter(moshi, String::class.java, emptySet(), "bagType"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, setOf(TrueIfNull()), "isEditable"),
    )

    /**
     * Looked up by reflection on the first fromJson and reused after that. The parameters are the
     * twelve property types, one Int mask (twelve bits fit in 32) and the marker class, and they
     * must match ISBagLocation's defaults constructor exactly or getDeclaredConstructor throws.
     */
    private val defaultsConstructor by lazy {
        ISBagLocation::class.java.getDeclaredConstructor(
            ISBagLocation.BagLocationType::class.java,
            String::class.java,
            Date::class.java,
            String::class.java,
            Date::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
    }

    override fun fromJson(reader: JsonReader): ISBagLocation {
        // A property keeps its placeholder and its set mask bit until the JSON names it.
        val args = arrayOf<Any?>(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            0,
            0L,
            null,
            false,
        )
        // Every bit starts set (-1), which marks all properties absent; only bits 0 to 11 are
        // used.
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
            // A null result from any other property is stored as it is.
            if (value == null && index in NON_NULL) {
                throw Util.unexpectedNull(NAMES[index], JSON_NAMES[index], reader)
            }
            args[index] = value
            // Clears this property's bit. For example, reading "index" (index 8) turns -1 into
            // -257, so the constructor uses the parsed value instead of the default. A duplicate
            // key clears the same bit again and its later value wins.
            masks[index / 32] = masks[index / 32] and (1 shl (index % 32)).inv()
        }
        // No missing-key check follows: an absent key never throws and falls back to its default.
        reader.endObject()
        // Spreads the twelve arguments, the one mask and a null marker to fill the fourteen
        // constructor parameters. Placeholders such as 0, 0L and false are ignored wherever the
        // mask bit is still set.
        return defaultsConstructor.newInstance(*args, *masks.toTypedArray(), null)
    }

    override fun toJson(writer: JsonWriter, value: ISBagLocation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location_type")
        adapters[0].toJson(writer, value.locationType)
        writer.name("location_name")
        adapters[1].toJson(writer, value.locationName)
        writer.name("found_at")
        adapters[2].toJson(writer, value.foundAt)
        writer.name("found_via")
        adapters[3].toJson(writer, value.foundVia)
        writer.name("verified_at")
        adapters[4].toJson(writer, value.verifiedAt)
        writer.name("verified_via")
        adapters[5].toJson(writer, value.verifiedVia)
        writer.name("bag_scan_identifier")
        adapters[6].toJson(writer, value.bagId)
        writer.name("item_collection_id")
        adapters[7].toJson(writer, value.itemCollectionId)
        writer.name("index")
        adapters[8].toJson(writer, value.index)
        writer.name("order_delivery_id")
        adapters[9].toJson(writer, value.orderDeliveryId)
        writer.name("bag_type")
        adapters[10].toJson(writer, value.bagType)
        writer.name("is_editable")
        adapters[11].toJson(writer, value.isEditable)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISBagLocation)"

    private companion object {
        val NAMES = arrayOf("locationType", "locationName", "foundAt", "foundVia", "verifiedAt", "verifiedVia", "bagId", "itemCollectionId", "index", "orderDeliveryId", "bagType", "isEditable")
        val JSON_NAMES = arrayOf("location_type", "location_name", "found_at", "found_via", "verified_at", "verified_via", "bag_scan_identifier", "item_collection_id", "index", "order_delivery_id", "bag_type", "is_editable")
        /**
         * Only the primitive properties index, orderDeliveryId and isEditable reject a null read;
         * every other property may be null.
         */
        val NON_NULL = setOf(8, 9, 11)

        /**
         * Types every adapter as JsonAdapter<Any?> so that adapters for different property types
         * fit in one array.
         */
        @Suppress("UNCHECKED_CAST")
        fun adapter(moshi: Moshi, type: java.lang.reflect.Type, qualifiers: Set<Annotation>, name: String) =
            moshi.adapter<Any?>(type, qualifiers, name)
    }
}

/*
 * Reads and writes ISOrderDeliveryAddress as a JSON object with nine keys. fromJson maps each key
 * through options to a slot index and decodes the value with that slot's element adapter. It
 * stores the value in an argument array and clears the slot's bit in a mask, then calls the
 * class's defaults constructor so keys absent from the JSON fall back to parameter defaults.
 * toJson writes all nine properties under the same keys. The slot index is shared by options, the
 * adapter array, the arguments, NAMES, JSON_NAMES and the constructor's parameters, so they must
 * change together.
 */
package com.instacart.shopper.data.delivery

import com.instacart.shopper.moshi.adapter.ZeroIfNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JSON adapter that Moshi's code generation makes for [ISOrderDeliveryAddress] (generateAdapter = true):
 * the JSON names, qualifiers and nullability of its constructor properties; a property absent
 * from the JSON takes its Kotlin default through the defaults constructor.
 */
class ISOrderDeliveryAddressJsonAdapter(moshi: Moshi) : JsonAdapter<ISOrderDeliveryAddress>() {
    /**
     * selectName returns a position in this list, and that position is each property's slot index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "address_type", "lat", "lon", "apartment_number", "street_address", "zip_code", "city", "state"
    )

    /** One adapter per property, in the order of [options]. */
    private val adapters: Array<JsonAdapter<Any?>> = arrayOf(
        adapter(moshi, Long::class.javaPrimitiveType!!, emptySet(), "id"),
        adapter(moshi, String::class.java, emptySet(), "addressType"),
        adapter(moshi, Double::class.javaPrimitiveType!!, setOf(ZeroIfNull()), "lat"),
        adapter(moshi, Double::class.javaPrimitiveType!!, setOf(ZeroIfNull()), "lon"),
        adapter(moshi, String::class.java, emptySet(), "apartmentNumber"),
        adapter(moshi, String::class.java, emptySet(), "streetAddress"),
        adapter(moshi, String::class.java, emptySet(), "zipCode"),
        adapter(moshi, String::class.java, emptySet(), "city"),
        adapter(moshi, String::class.java, emptySet(), "state"),
    )

    /**
     * Looked up on the first fromJson and never by toJson. It takes the nine property types, one
     * Int mask for up to 32 parameters and the marker, and any mismatch with the class's
     * constructor throws NoSuchMethodException at that first read.
     */
    private val defaultsConstructor by lazy {
        ISOrderDeliveryAddress::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            String::class.java,
            Double::class.javaPrimitiveType,
            Double::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
    }

    override fun fromJson(reader: JsonReader): ISOrderDeliveryAddress {
        // A property keeps its placeholder and its set mask bit until the JSON names it.
        val args = arrayOf<Any?>(
            0L,
            null,
            0.0,
            0.0,
            null,
            null,
            null,
            null,
            null,
        )
        // One Int covers all nine slots; a set bit tells the constructor to use that parameter's
        // default instead of the placeholder.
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
            // NON_NULL holds id, lat and lon, so a JSON null for them throws, while the String
            // slots simply store the null. lat and lon are read by the adapter Moshi has for
            // Double with the ZeroIfNull qualifier, and this check applies to whatever that
            // adapter returns.
            if (value == null && index in NON_NULL) {
                throw Util.unexpectedNull(NAMES[index], JSON_NAMES[index], reader)
            }
            args[index] = value
            // For lat, index 2, masks[0] goes from -1 to -5. A repeated key overwrites args and
            // clears the same bit again.
            masks[index / 32] = masks[index / 32] and (1 shl (index % 32)).inv()
        }
        reader.endObject()
        // Spreads nine arguments, the mask and a null marker. A slot whose bit is still set does
        // not pass its placeholder where the parameter has a default.
        return defaultsConstructor.newInstance(*args, *masks.toTypedArray(), null)
    }

    override fun toJson(writer: JsonWriter, value: ISOrderDeliveryAddress?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        adapters[0].toJson(writer, value.id)
        writer.name("address_type")
        adapters[1].toJson(writer, value.addressType)
        writer.name("lat")
        adapters[2].toJson(writer, value.lat)
        writer.name("lon")
        adapters[3].toJson(writer, value.lon)
        writer.name("apartment_number")
        adapters[4].toJson(writer, value.apartmentNumber)
        writer.name("street_address")
        adapters[5].toJson(writer, value.streetAddress)
        writer.name("zip_code")
        adapters[6].toJson(writer, value.zipCode)
        writer.name("city")
        adapters[7].toJson(writer, value.city)
        writer.name("state")
        adapters[8].toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISOrderDeliveryAddress)"

    private companion object {
        val NAMES = arrayOf("id", "addressType", "lat", "lon", "apartmentNumber", "streetAddress", "zipCode", "city", "state")
        val JSON_NAMES = arrayOf("id", "address_type", "lat", "lon", "apartment_number", "street_address", "zip_code", "city", "state")
        val NON_NULL = setOf(0, 2, 3)

        @Suppress("UNCHECKED_CAST")
        fun adapter(moshi: Moshi, type: java.lang.reflect.Type, qualifiers: Set<Annotation>, name: String) =
            moshi.adapter<Any?>(type, qualifiers, name)
    }
}

/*
 * Reads and writes ISAddress as a JSON object with five snake_case keys, and one nullable String
 * adapter handles every value. fromJson clears one mask bit per key it sees. When all five keys
 * are present it calls the constructor directly; otherwise it calls the Kotlin defaults
 * constructor reflectively so that missing fields take their declared defaults. toJson writes the
 * same five keys in the same order.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.KotlinNullPointerException

class ISAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISAddress>() {
    /**
     * The list position gives both the when branch number and the mask bit, so street_address is
     * branch 0 and bit 0, and zip_code is branch 4 and bit 4.
     */
    val options: JsonReader.Options = JsonReader.Options.of("street_address",
            "apartment_number",
            "city",
            "state",
            "zip_code")

    /**
     * All five fields are String?, so this one adapter covers them all; the field name only labels
     * Moshi's error messages.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "streetAddress")

    override fun toString(): String = "GeneratedJsonAdapter(ISAddress)"

    override fun fromJson(reader: JsonReader): ISAddress {
        val errors: Set<String> = emptySet()
        var streetAddress: String? = null
        var apartmentNumber: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        // Example: if only city and zip_code arrive, bits 2 and 4 are cleared, and -1 becomes -5
        // and then -21.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is stored as null and clears the bit, so it overrides the
                    // default rather than being skipped.
                    streetAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    apartmentNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                    // 0x10 is bit 4, the fifth field; a sixth field would need bit 0x20 and a new
                    // check value below.
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their whole values are dropped, so extra server fields
                    // leave the result unchanged.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xffffffe0 is -32, which is -1 with the five low bits cleared, so every key appeared and
        // no default is needed.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ISAddress(
              streetAddress = streetAddress,
              apartmentNumber = apartmentNumber,
              city = city,
              state = state,
              zipCode = zipCode
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructorMarkerType : Class<*> = Class.forName("kotlin.jvm.internal.DefaultConstructorMarker")
            // The parameters must match the defaults constructor exactly: five Strings in
            // declaration order, the int mask, then the marker type.
            val localConstructor: Constructor<ISAddress> = ISAddress::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, constructorMarkerType)
            localConstructor.setAccessible(true)
            // The arguments follow the constructor's parameter order; swapping two of them would
            // silently put one field's value in another.
            localConstructor.newInstance(
                streetAddress,
                apartmentNumber,
                city,
                state,
                zipCode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ISAddress?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Only the five stored fields are written; the computed isValid property is never emitted,
        // so it is recomputed after reading.
        writer.beginObject()
        writer.name("street_address")
        nullableStringAdapter.toJson(writer, value.streetAddress)
        writer.name("apartment_number")
        nullableStringAdapter.toJson(writer, value.apartmentNumber)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("zip_code")
        nullableStringAdapter.toJson(writer, value.zipCode)
        writer.endObject()
    }
}

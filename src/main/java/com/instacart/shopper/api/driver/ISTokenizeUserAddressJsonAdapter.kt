/*
 * Converts between JSON and ISTokenizeUserAddress using Moshi's streaming reader and writer.
 * Unlike the response adapter, every key here is optional: a bit mask records which of the eight
 * keys were read, and any key that never appeared becomes an empty string. Explicit nulls are
 * still errors, gathered into a set and thrown together as one JsonDataException after the object
 * closes. Writing always emits all eight keys in options order.
 */
package com.instacart.shopper.api.driver

import com.instacart.shopper.data.util.addUnexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ISTokenizeUserAddressJsonAdapter(moshi: Moshi) : JsonAdapter<ISTokenizeUserAddress
        >() {

    // Index order here drives both the when branch and the bit that branch clears: name is index 0
    // and bit 0x1, phone is index 7 and bit 0x80.
    val options: JsonReader.Options = JsonReader.Options.of("name", "address1", "address2", 
        "city", "state", "postal_code", "country", "phone")

    // One shared String adapter reads and writes all eight fields.
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), 
        "name")

    override fun fromJson(reader: JsonReader): ISTokenizeUserAddress {
        var name: String? = null
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var state: String? = null
        var postalCode: String? = null
        var country: String? = null
        var phone: String? = null
        // mask0 starts with every bit set, and each key that is read clears its own bit, so a bit
        // still set afterwards means that key never appeared.
        var mask0 = -1

        var error: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // A null is recorded as an error, but its bit is still cleared below; the
                    // error check throws before the mask is ever consulted.
                    if (name == null) {
                        error = error.addUnexpectedNull("name", 
                                "name", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    address1 = stringAdapter.fromJson(reader)
                    if (address1 == null) {
                        error = error.addUnexpectedNull("address1", 
                                "address1", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    address2 = stringAdapter.fromJson(reader)
                    if (address2 == null) {
                        error = error.addUnexpectedNull("address2", 
                                "address2", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        error = error.addUnexpectedNull("city", 
                                "city", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    state = stringAdapter.fromJson(reader)
                    if (state == null) {
                        error = error.addUnexpectedNull("state", 
                                "state", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    if (postalCode == null) {
                        error = error.addUnexpectedNull("postalCode", 
                                "postal_code", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    country = stringAdapter.fromJson(reader)
                    if (country == null) {
                        error = error.addUnexpectedNull("country", 
                                "country", reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    phone = stringAdapter.fromJson(reader)
                    if (phone == null) {
                        error = error.addUnexpectedNull("phone", 
                                "phone", reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any explicit null stops here, so the !! calls and ?: fallbacks below only see values
        // that are either non-null or were never read.
        if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString("\n"))
        }

        // All eight fields were present: no defaults needed.
        return if (mask0 == -256) {
            // -256 is -1 with its low eight bits cleared (0xFFFFFF00 as an Int); a repeated key
            // clears the same bit again and leaves the result unchanged.
            ISTokenizeUserAddress(
                name = name!!,
                address1 = address1!!,
                address2 = address2!!,
                city = city!!,
                state = state!!,
                postalCode = postalCode!!,
                country = country!!,
                phone = phone!!
            )
        } else {
            // Reached when any bit is still set; for example, a body with only name and city gives
            // -1 with 0x1 and 0x8 cleared, which is -10, and the six absent fields become empty
            // strings.
            ISTokenizeUserAddress(
                name = name ?: "",
                address1 = address1 ?: "",
                address2 = address2 ?: "",
                city = city ?: "",
                state = state ?: "",
                postalCode = postalCode ?: "",
                country = country ?: "",
                phone = phone ?: ""
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ISTokenizeUserAddress?) {
        // A null address cannot be written directly; wrapping this adapter with nullSafe() emits
        // JSON null instead.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, empty strings included, so reading this output back takes the
        // all-present branch.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("address1")
        stringAdapter.toJson(writer, value.address1)
        writer.name("address2")
        stringAdapter.toJson(writer, value.address2)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISTokenizeUserAddress)"
}

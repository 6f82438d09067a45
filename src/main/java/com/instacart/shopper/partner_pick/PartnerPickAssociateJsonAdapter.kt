/*
 * Reads and writes PartnerPickAssociate as a JSON object with keys id, first_name, last_name and
 * pin. fromJson matches each key against a fixed option list, collects null errors and records in
 * a bit mask which keys appeared; when all four appear it calls the plain constructor, otherwise a
 * mask-taking constructor so absent fields get their declared defaults. toJson always writes all
 * four keys.
 */
package com.instacart.shopper.partner_pick

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnerPickAssociateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PartnerPickAssociate>() {
    /**
     * The order here fixes the indices selectName returns below: 0 id, 1 first_name, 2 last_name,
     * 3 pin.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "first_name", "last_name", "pin")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "firstName")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PartnerPickAssociate").append(')')
    }

    override fun fromJson(reader: JsonReader): PartnerPickAssociate {
        // Null values are collected and reported together after the whole object is read
        var errors: Set<String?> = emptySet()
        // 0 is only a placeholder; if the key is missing its mask bit stays set and the default -1
        // is used instead.
        var id: Long = 0
        var firstName: String? = null
        var lastName: String? = null
        var pin: String? = null
        // All bits start set; each key seen clears its own bit (id 1, first_name 2, last_name 4,
        // pin 8).
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                    } else {
                        id = value
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("firstName", "first_name", reader).message
                    } else {
                        firstName = value
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("lastName", "last_name", reader).message
                    } else {
                        lastName = value
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("pin", "pin", reader).message
                    } else {
                        pin = value
                    }
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Thrown only after endObject, so one message lists every null field together.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -1 with bits 1, 2, 4 and 8 cleared is -16, meaning all four keys were present; any null
        // among them already threw above, so the !! below sees set values.
        if (mask == -16) {
            return PartnerPickAssociate(
                id = id,
                firstName = firstName!!,
                lastName = lastName!!,
                pin = pin!!
            )
        } else {
            // Missing properties take the constructor's default values
            val defaultConstructor = PartnerPickAssociate::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            // Bits still set in the mask tell the constructor which arguments to replace with
            // defaults; with only pin missing the mask is -8, so bit 8 remains and a random pin is
            // generated while the other values are used as read.
            return defaultConstructor.newInstance(id, firstName, lastName, pin, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PartnerPickAssociate?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("pin")
        stringAdapter.toJson(writer, value.pin)
        writer.endObject()
    }
}

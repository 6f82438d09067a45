/*
 * Maps WarehouseLocation to and from a JSON object with four required string keys, using one
 * shared String adapter for every field. fromJson walks the keys, stores each non-null string and
 * notes explicit nulls. After endObject it checks for keys that never appeared and throws a single
 * JsonDataException if anything went wrong. toJson writes the four keys in a fixed order and
 * refuses a null value.
 */
package com.instacart.shopper.schedule.models.pastshifts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WarehouseLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WarehouseLocation>() {

    /**
     * Indices 0 to 3 follow this order and must stay aligned with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("street", "city", "state", "zip_code")

    /**
     * All four properties are strings, so this one adapter is reused; its label names street only.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "street")

    override fun fromJson(reader: JsonReader): WarehouseLocation {
        var street: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        var errors: Set<String> = emptySet()
        var hasStreet = false
        var hasCity = false
        var hasState = false
        var hasZipCode = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key such as country is skipped with its value and causes no
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {

                    val t = stringAdapter.fromJson(reader)
                    if (t == null) {
                        errors = errors + Util.unexpectedNull("street", "street", reader).message.orEmpty()
                        // Set only on an explicit null, so the error for this key comes from
                        // unexpectedNull and not missingProperty.
                        hasStreet = true
                    } else {
                        street = t
                    }
                }
                1 -> {
                    val t = stringAdapter.fromJson(reader)
                    if (t == null) {
                        errors = errors + Util.unexpectedNull("city", "city", reader).message.orEmpty()
                        hasCity = true
                    } else {
                        city = t
                    }
                }
                2 -> {

                    val t = stringAdapter.fromJson(reader)
                    if (t == null) {
                        errors = errors + Util.unexpectedNull("state", "state", reader).message.orEmpty()
                        hasState = true
                    } else {
                        state = t
                    }
                }
                3 -> {

                    val t = stringAdapter.fromJson(reader)
                    if (t == null) {
                        errors = errors + Util.unexpectedNull("zipCode", "zip_code", reader).message.orEmpty()
                        hasZipCode = true
                    } else {
                        zipCode = t
                    }
                }
            }
        }
        reader.endObject()


        // Each check runs after the object is fully read, since a key can appear anywhere in it.
        if (street == null && !hasStreet) {
            errors = errors + Util.missingProperty("street", "street", reader).message.orEmpty()
        }
        if (city == null && !hasCity) {
            errors = errors + Util.missingProperty("city", "city", reader).message.orEmpty()
        }
        if (state == null && !hasState) {
            errors = errors + Util.missingProperty("state", "state", reader).message.orEmpty()
        }
        if (zipCode == null && !hasZipCode) {
            errors = errors + Util.missingProperty("zipCode", "zip_code", reader).message.orEmpty()
        }

        // For example, an object with street and city but a null zip_code and no state collects
        // two messages, joined by a newline into one exception.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        // Reaching here means no error was recorded, so every field holds a string and each
        // assertion passes.
        return WarehouseLocation(
            street = street!!,
            city = city!!,
            state = state!!,
            zipCode = zipCode!!
        )
    }

    override fun toJson(writer: JsonWriter, value: WarehouseLocation?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out in declaration order, using the same JSON names that options matches on
        // reading.
        writer.beginObject()
        writer.name("street")
        stringAdapter.toJson(writer, value.street)

        writer.name("city")
        stringAdapter.toJson(writer, value.city)

        writer.name("state")
        stringAdapter.toJson(writer, value.state)

        writer.name("zip_code")
        stringAdapter.toJson(writer, value.zipCode)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WarehouseLocation)"
    }
}

/*
 * Converts DesiredLocation to and from JSON through Moshi, delegating the nested location to
 * whatever adapter Moshi supplies for ProductLocation. fromJson reads keys in any order and
 * records each null or absent required field as a message. Once the object is closed, it throws
 * one JsonDataException listing them all. toJson writes location then countOnShelf and rejects a
 * null value.
 */
package com.instacart.shopper.data.wms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DesiredLocationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DesiredLocation>() {

    /**
     * Index 0 is location and 1 is countOnShelf; the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("location", "countOnShelf")

    private val productLocationAdapter: JsonAdapter<ProductLocation> =
            moshi.adapter(ProductLocation::class.java, emptySet(), "location")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "countOnShelf")

    override fun fromJson(reader: JsonReader): DesiredLocation {
        // Problems are collected and reported together once the whole object has been read.
        var errors: Set<String> = emptySet()
        var location: ProductLocation? = null
        var countOnShelf: Double? = null
        var locationWasNull = false
        var countOnShelfWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result, as for a JSON null value, is reported and flagged rather than
                    // stored.
                    val value = productLocationAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("location", "location", reader).message.orEmpty()
                        locationWasNull = true
                    } else {
                        location = value
                    }
                }
                1 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("countOnShelf", "countOnShelf", reader).message.orEmpty()
                        countOnShelfWasNull = true
                    } else {
                        countOnShelf = value
                    }
                }
                -1 -> {
                    // Unrecognized keys and their values are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"countOnShelf":2} gives one missing-property message for location;
        // {"location":null,"countOnShelf":2} gives only the unexpected-null message recorded in
        // the loop.
        if (location == null && !locationWasNull) {
            errors = errors + Util.missingProperty("location", "location", reader).message.orEmpty()
        }
        if (countOnShelf == null && !countOnShelfWasNull) {
            errors = errors + Util.missingProperty("countOnShelf", "countOnShelf", reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reaching this point means both values were set, since any gap added an error and threw
        // above.
        return DesiredLocation(
                location = location!!,
                countOnShelf = countOnShelf!!
        )
    }

    /**
     * A null DesiredLocation throws; callers wanting null output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DesiredLocation?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        productLocationAdapter.toJson(writer, value_.location)
        writer.name("countOnShelf")
        doubleAdapter.toJson(writer, value_.countOnShelf)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DesiredLocation").append(')')
    }
}

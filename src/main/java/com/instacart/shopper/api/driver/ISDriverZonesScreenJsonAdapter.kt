/*
 * Converts ISDriverZonesScreen to and from a JSON object with the keys title, description and
 * regions, using Moshi adapters for String and List<ISDriverRegion>. While reading, a bit mask
 * records which keys appeared, so absent keys fall back to the empty defaults. A key that holds a
 * JSON null is instead collected as an error. All errors are thrown together as one
 * JsonDataException after the object is closed. Writing always emits all three keys in the same
 * order.
 */
package com.instacart.shopper.api.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ISDriverZonesScreenJsonAdapter(moshi: Moshi) : JsonAdapter<ISDriverZonesScreen>() {
    /**
     * The position of each name in this list is the index that selectName returns, so the order
     * must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
            "regions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Reads and writes each region through the adapter that Moshi supplies for ISDriverRegion.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<ISDriverRegion>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ISDriverRegion::class.java),
            emptySet(), "regions")

    override fun fromJson(reader: JsonReader): ISDriverZonesScreen {
        // Errors are collected while reading and reported together at the end
        var errors = emptySet<String?>()
        // Starts with every bit set, and reading title, description or regions clears the bit
        // worth 1, 2 or 4. When all three keys are read, -1 with those bits cleared is -8.
        var mask0 = -1
        var title: String? = null
        var description: String? = null
        var regions: List<ISDriverRegion>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index -1 marks an unknown key, which is skipped along with its value, and a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                    } else {
                        title = _value
                    }
                    // The bit is cleared even after a null was read, but the pending error stops
                    // construction before the mask is used.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("description", "description",
                                reader).message
                    } else {
                        description = _value
                    }
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    val _value = listOfNullableEAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("regions", "regions", reader).message
                    } else {
                        regions = _value
                    }
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Example: JSON that holds only title leaves mask0 at -2, so description becomes an empty
        // string and regions becomes an empty list.
        return if (mask0 == -8) {
             ISDriverZonesScreen(
                     title = title!!,
                     description = description!!,
                     regions = regions!!
            )
        } else {
            // Fields absent from the JSON take their default values
            ISDriverZonesScreen(
                    title = if ((mask0 and 1) != 0) "" else title!!,
                    description = if ((mask0 and 2) != 0) "" else description!!,
                    regions = if ((mask0 and 4) != 0) emptyList() else regions!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ISDriverZonesScreen?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("regions")
        listOfNullableEAdapter.toJson(writer, value_.regions)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ISDriverZonesScreen").append(')')
    }
}

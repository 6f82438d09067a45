/*
 * Converts ItemLocationDetails to and from JSON with keys header_name and item_locations. fromJson
 * reads the string directly and hands the array to a list adapter, which converts each element
 * with moshi's ItemLocation adapter. It collects unexpected-null and missing-property errors and
 * throws them together before building the object. toJson writes both keys back through the same
 * delegates.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import kotlin.KotlinNullPointerException
import com.squareup.moshi.JsonDataException

class ItemLocationDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ItemLocationDetails>() {
    /**
     * JSON keys are snake_case while the Kotlin properties are camelCase. Indices 0 and 1 select
     * the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("header_name", "item_locations")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "headerName")
    /**
     * Element conversion goes to whatever adapter moshi supplies for ItemLocation, so that adapter
     * reads and writes each list entry.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<ItemLocation>> =
            moshi.adapter<List<ItemLocation>>(Types.newParameterizedType(List::class.java,
            ItemLocation::class.java), emptySet(), "itemLocations")
    override fun fromJson(reader: JsonReader): ItemLocationDetails {
        // Problems are collected and reported together once the whole object has been read.
        var errors: Set<JsonDataException> = emptySet()
        var headerName: String? = null
        var itemLocations: List<ItemLocation>? = null
        var headerNameWasNull = false
        var itemLocationsWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                // headerName
                val value = stringAdapter.fromJson(reader)
                if (value == null) {
                    // Both names are passed, so the error message can cite the Kotlin property and
                    // the JSON key.
                    errors = errors + Util.unexpectedNull("headerName", "header_name", reader)
                    headerNameWasNull = true
                } else {
                    headerName = value
                }
            }
            1 -> {
                // itemLocations
                val value = listOfNullableEAdapter.fromJson(reader)
                if (value == null) {
                    errors = errors + Util.unexpectedNull("itemLocations", "item_locations", reader)
                    itemLocationsWasNull = true
                } else {
                    itemLocations = value
                }
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // Example: {"header_name":"Produce"} passes this check but adds a missing-property error
        // for item_locations below. An empty array [] counts as present.
        if (!headerNameWasNull && headerName == null) {
            errors = errors + Util.missingProperty("headerName", "header_name", reader)
        }
        if (itemLocations == null && !itemLocationsWasNull) {
            errors = errors + Util.missingProperty("itemLocations", "item_locations", reader)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // With no errors both fields are set, so the !! cannot throw. The list is kept as the list
        // adapter returned it.
        return ItemLocationDetails(
            headerName = headerName!!,
            itemLocations = itemLocations!!
        )
    }
    override fun toJson(writer: JsonWriter, value: ItemLocationDetails?) {
        // Null input is refused; callers must use nullSafe() to write nullable values.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header_name")
        stringAdapter.toJson(writer, value.headerName)
        // The list is written through the same adapter used for reading, so the element format
        // round-trips.
        writer.name("item_locations")
        listOfNullableEAdapter.toJson(writer, value.itemLocations)
        writer.endObject()
    }
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("ItemLocationDetails").append(')')
        }
}

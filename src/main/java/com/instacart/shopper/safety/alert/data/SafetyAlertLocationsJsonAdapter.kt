/*
 * Converts SafetyAlertLocations to and from a JSON object holding one required locations array,
 * and hands the array to a list adapter from Moshi. Reading skips unknown keys, then fails with
 * one JsonDataException if locations was null or absent. Writing emits the single key and rejects
 * a null value.
 */
package com.instacart.shopper.safety.alert.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SafetyAlertLocationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SafetyAlertLocations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("locations")

    /**
     * A parameterized List type keeps SafetyAlertLocation as the element type, which a raw List
     * class would lose.
     */
    private val locationsAdapter: JsonAdapter<List<SafetyAlertLocation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SafetyAlertLocation::class.java), emptySet(), "locations")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SafetyAlertLocations" + ")"

    override fun fromJson(reader: JsonReader): SafetyAlertLocations {
        // All problems are collected and reported together in one exception
        var errors: Set<String?> = emptySet()
        var locations: List<SafetyAlertLocation>? = null
        // True only when locations was present as null, so the absence check below adds no second
        // message.
        var var_locations = false
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { locations = locationsAdapter.fromJson(reader)
                    if (locations == null) {
                        errors = errors + Util.unexpectedNull("locations", "locations", reader).message
                        var_locations = true
                    }
                }
                -1 -> { reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted; only a null or absent key fails, so {} throws with a single
        // missing-property message.
        if (!var_locations && locations == null) {
            errors = errors + Util.missingProperty("locations", "locations", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return SafetyAlertLocations(
            locations = locations!!
        )
    }

    override fun toJson(writer: JsonWriter, value: SafetyAlertLocations?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locations")
        locationsAdapter.toJson(writer, value.locations)

        writer.endObject()
    }
}

/*
 * Moshi adapter that reads and writes DropOffLocation as a JSON object with latitude, longitude
 * and accuracy. Reading matches each name against a fixed options list, skips unknown keys and
 * leaves missing keys null. Writing emits the three names in a fixed order, with each value going
 * through the nullable Double adapter.
 */
package com.instacart.shopper.approved.mia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DropOffLocationJsonAdapter(moshi: Moshi) : JsonAdapter<DropOffLocation>()
{
    /**
     * Indices 0, 1 and 2 map to the when branches in fromJson, so reordering these strings
     * requires reordering the branches.
     */
    private val options = JsonReader.Options.of("latitude", "longitude", "accuracy")
    /**
     * The adapter is for boxed Double, so a JSON null reads as a Kotlin null instead of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): DropOffLocation {
        val errors = emptySet<String>()
        reader.beginObject()
        var latitude: Double? = null
        var longitude: Double? = null
        var accuracy: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 means an unrecognised name; its name and value are both skipped so
                    // parsing stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> latitude = nullableDoubleAdapter.fromJson(reader)
                1 -> longitude = nullableDoubleAdapter.fromJson(reader)
                2 -> accuracy = nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return DropOffLocation(
            latitude = latitude,
            longitude = longitude,
            accuracy = accuracy
        )
    }

    override fun toJson(writer: JsonWriter, value: DropOffLocation?) {
        if (value == null) {
            // This adapter rejects a null DropOffLocation instead of writing a JSON null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("accuracy")
        nullableDoubleAdapter.toJson(writer, value.accuracy)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DropOffLocation)"
    }
}

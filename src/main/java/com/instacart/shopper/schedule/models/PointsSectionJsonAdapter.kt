/*
 * Converts PointsSection to and from JSON, treating "event_types" as required and non-null.
 * fromJson reads keys through a precomputed option list. It stores description through a string
 * adapter and the list through a list adapter, and skips unknown keys. Problems with event_types
 * are gathered into a set and thrown together as one JsonDataException once the object is closed.
 * toJson writes both keys in a fixed order and rejects a null PointsSection.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [PointsSection].
 *
 * This class is intended to be used only internal.
 */
internal class PointsSectionJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PointsSection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description", "event_types")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String>(String::class.java, setOf(), "description")

    /**
     * Reads and writes List<TitleDescriptionPoints> through whatever adapter Moshi resolves for
     * that parameterized type.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<TitleDescriptionPoints>> =
            moshi.adapter<List<TitleDescriptionPoints>>(Types.newParameterizedType(List::class.java,
    TitleDescriptionPoints::class.java), setOf(), "eventTypes")

    override fun fromJson(reader: JsonReader): PointsSection {
        // Collects all problems so they are reported together
        var errors: Set<String?> = emptySet()
        var description: String? = null
        var eventTypes: List<TitleDescriptionPoints>? = null
        // Records that event_types was present but null, so the missing-property check below does
        // not add a second error for the same key.
        var eventTypesSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        // A later non-null event_types in the same object still leaves this error
                        // in place, so the read fails.
                        errors = errors + Util.unexpectedNull("eventTypes", "event_types", reader).message
                        eventTypesSet = true
                    } else {
                        eventTypes = value
                    }
                }
            }
        }
        reader.endObject()
        if (eventTypes == null && !eventTypesSet) {
            errors = errors + Util.missingProperty("eventTypes", "event_types", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! cannot fail here: a null eventTypes always means one of the two errors above was
        // added, and the non-empty set was thrown.
        return PointsSection(description = description, eventTypes = eventTypes!!)
    }

    override fun toJson(writer: JsonWriter, value: PointsSection?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("event_types")
        listOfNullableEAdapter.toJson(writer, value.eventTypes)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PointsSection").append(')')
    }
}

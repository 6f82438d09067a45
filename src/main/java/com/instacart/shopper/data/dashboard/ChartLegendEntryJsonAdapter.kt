/*
 * Converts ChartLegendEntry to and from JSON objects with the keys color, icon and name. Reading
 * walks the object once and keeps each field in a local, marked by a flag or a mask bit. It
 * gathers every problem into one error set and builds the entry only after the object is closed
 * and no error was found. Writing emits all three keys in a fixed order through the same delegate
 * adapters that reading uses.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChartLegendEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChartLegendEntry>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is color, 1 is icon, 2 is name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("color", "icon", "name")

    private val chartColorAdapter: JsonAdapter<ChartColor> = moshi.adapter(ChartColor::class.java,
            emptySet(), "color")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun toString(): String = "GeneratedJsonAdapter(ChartLegendEntry)"

    override fun fromJson(reader: JsonReader): ChartLegendEntry {
        // Errors are collected and reported together once the object has been read.
        var errors: Set<String?> = emptySet()
        var color: ChartColor? = null
        // colorSet marks that a null color was already reported, so the missing-property check
        // below does not add a second message for the same key.
        var colorSet = false
        var icon: String? = null
        var name: String? = null
        var nameSet = false
        // Every bit starts set; reading icon clears bit 0x2, so a present icon leaves -3 and an
        // absent one leaves -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value__ = chartColorAdapter.fromJson(reader)
                    if (value__ == null) {
                        // A later duplicate color key with a valid value still stores it, but the
                        // error recorded here remains and the read still fails.
                        errors = errors + Util.unexpectedNull("color", "color", reader).message
                        colorSet = true
                    } else {
                        color = value__
                    }
                }
                1 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    val value__ = stringAdapter.fromJson(reader)
                    if (value__ == null) {
                        errors = errors + Util.unexpectedNull("name", "name", reader).message
                        nameSet = true
                    } else {
                        name = value__
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its whole value are skipped here to keep the reader aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!colorSet && color == null) {
            errors = errors + Util.missingProperty("color", "color", reader).message
        }
        if (!nameSet && name == null) {
            errors = errors + Util.missingProperty("name", "name", reader).message
        }
        // Errors is a set, so identical messages collapse; for example a null color plus a missing
        // name throws one exception with two lines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // With -3 the icon key was seen and its value is used; otherwise icon is passed as null,
        // which matches its unset local.
        return if (mask0 == -3) {
            ChartLegendEntry(
                color = color!!,
                icon = icon,
                name = name!!
            )
        } else {
            ChartLegendEntry(
                color = color!!,
                icon = if ((mask0 and 0x2) != 0) null else icon,
                name = name!!
            )
        }
    }

    /**
     * Rejects null rather than writing a JSON null; callers that need null output must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ChartLegendEntry?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        chartColorAdapter.toJson(writer, value.color)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}

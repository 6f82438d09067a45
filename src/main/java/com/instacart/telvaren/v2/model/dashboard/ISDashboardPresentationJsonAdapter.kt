/*
 * Reads and writes ISDashboardPresentation as an object with one sections key, using a one-bit
 * mask to track whether that key appeared. A null sections value is collected in errors and raised
 * as JsonDataException after the whole object is read. A missing key gives the constructor's
 * empty-list default.
 */
package com.instacart.telvaren.v2.model.dashboard

import com.instacart.shopper.data.dashboard.ISDashboardSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ISDashboardPresentationJsonAdapter(moshi: Moshi) : JsonAdapter<ISDashboardPresentation>() {
    val options: JsonReader.Options = JsonReader.Options.of("sections")
    /**
     * List adapter for the sections array, whose elements go through whatever adapter Moshi
     * provides for ISDashboardSection.
     */
    val listOfNullableEAdapter = moshi.adapter<List<ISDashboardSection>?>(
            Types.newParameterizedType(List::class.java, ISDashboardSection::class.java),
            emptySet(), "sections")

    override fun fromJson(reader: JsonReader): ISDashboardPresentation {
        var errors: Set<String> = emptySet()
        var sections: List<ISDashboardSection>? = null
        var mask0 = 0.inv()
        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                val value = listOfNullableEAdapter.fromJson(reader)
                if (value == null) {
                    // Null is collected as an error and reported once the whole object is read
                    errors = errors + Util.unexpectedNull("sections", "sections", reader).message.orEmpty()
                } else {
                    sections = value
                }
                // Cleared even for a null value, but in that case errors throws before the mask is
                // checked.
                mask0 = mask0 and 0x01.inv()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Equal to 0x01.inv() only when the sections key was read. sections is non-null here
        // because a null value would already have thrown above.
        if (mask0 == 0x01.inv()) {
            return ISDashboardPresentation(
                    sections = sections!!
            )
        }
        // Absent sections take the constructor default
        return ISDashboardPresentation()
    }

    /**
     * Always writes the sections key, and a null presentation throws instead of being written.
     */
    override fun toJson(writer: JsonWriter, value: ISDashboardPresentation?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sections")
        listOfNullableEAdapter.toJson(writer, value.sections)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ISDashboardPresentation)"
    }
}

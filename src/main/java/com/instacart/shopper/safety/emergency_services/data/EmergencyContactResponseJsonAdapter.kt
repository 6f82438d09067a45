/*
 * Converts an EmergencyContactResponse to and from a JSON object whose title and description are
 * both required strings. fromJson reads each name once and keeps going past problems, collecting
 * every null or missing-property message. It then throws all of them at once. toJson writes both
 * properties through the same String adapter that fromJson reads with.
 */
package com.instacart.shopper.safety.emergency_services.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class EmergencyContactResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmergencyContactResponse>() {
    /**
     * The index of each name here is what selectName returns, so 0 is title and 1 is description.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description")!!
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    override fun toString(): String = "GeneratedJsonAdapter(EmergencyContactResponse)"

    override fun fromJson(reader: JsonReader): EmergencyContactResponse {
        var title: String? = null
        var description: String? = null
        // Set when the property was present but explicitly null, so it is not also reported as missing
        var titleWasNull = false
        var descriptionWasNull = false
        // Error messages gathered across the whole object; as a set, identical messages collapse
        // into one.
        var set0: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // The error is recorded instead of thrown so later properties are still
                        // checked and reported together.
                        set0 = set0 + Util.unexpectedNull("title", "title", reader).message
                        titleWasNull = true
                    } else {
                        title = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        set0 = set0 + Util.unexpectedNull("description", "description", reader).message
                        descriptionWasNull = true
                    } else {
                        description = result
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"description":null} ends with an unexpected-null message for description plus
        // a missing-property message for title, joined by a newline.
        if (!titleWasNull && title == null) {
            set0 = set0 + Util.missingProperty("title", "title", reader).message
        }
        if (description == null && !descriptionWasNull) {
            set0 = set0 + Util.missingProperty("description", "description", reader).message
        }
        // Every path that leaves a local null adds a message, so passing this check means the !!
        // below cannot fail.
        if (set0.count() != 0) {
            throw JsonDataException(set0.joinToString("\n"))
        }
        return EmergencyContactResponse(title!!, description!!)
    }

    override fun toJson(writer: JsonWriter, value: EmergencyContactResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both properties are written, title first and then description.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}

/*
 * Converts OrientationScreen to and from a JSON object with the keys title, description and
 * footer, each of which may be null. fromJson reads the recognised keys in any order through
 * nullable adapters, so an absent key and an explicit null both give null; it skips unknown keys.
 * toJson writes all three keys in a fixed order and rejects a null screen.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class OrientationPrompt_OrientationScreenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrientationPrompt.OrientationScreen>() {
    /**
     * The indices 0, 1 and 2 from selectName match the when branches below, so this list and those
     * branches must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "footer")

    /**
     * A single nullable String adapter, resolved once from Moshi, serves both title and
     * description.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableButtonAdapter: JsonAdapter<Button?> =
        moshi.adapter(Button::class.java, emptySet(), "footer")

    override fun fromJson(reader: JsonReader): OrientationPrompt.OrientationScreen {
        var title: String? = null
        var description: String? = null
        var footer: Button? = null
        var missingProperty: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value, null included, replaces the earlier one.
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                // The footer is decoded by whatever Button adapter Moshi supplies; a JSON null
                // sets the footer to null.
                2 -> footer = nullableButtonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed together with their full value, so the object
                    // still ends cleanly at endObject.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (missingProperty.isEmpty()) {
            OrientationPrompt.OrientationScreen(
                title = title,
                description = description,
                footer = footer
            )
        } else {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
    }

    override fun toJson(writer: JsonWriter, obj: OrientationPrompt.OrientationScreen?) {
        if (obj == null) {
            // A null screen can only be written through nullSafe(); list elements that are null
            // would fail here.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, obj.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, obj.description)
        writer.name("footer")
        nullableButtonAdapter.toJson(writer, obj.footer)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrientationPrompt.OrientationScreen)"
}

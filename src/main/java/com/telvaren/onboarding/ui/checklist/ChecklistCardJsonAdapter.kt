/*
 * Reads and writes ChecklistCard as a JSON object, passing status and action to adapters Moshi
 * supplies for their types and reading the string and boolean fields itself. fromJson walks the
 * object once and keeps each recognised value in a local. It collects problems with the
 * non-nullable active flag instead of failing at once. Only after the object is closed are any
 * collected errors thrown together; otherwise the card is built from the locals. toJson writes all
 * six keys in a fixed order and refuses a null card.
 */
package com.telvaren.onboarding.ui.checklist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ChecklistCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChecklistCard>() {
    /**
     * Positions 0 to 5 here are the case numbers in the when inside fromJson, so the two must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "title", "image_url",
            "description", "active", "action")
    private val nullableChecklistCardStatusAdapter: JsonAdapter<ChecklistCardStatus?> =
        moshi.adapter(ChecklistCardStatus::class.java, emptySet(), "status")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "active")
    private val nullableChecklistActionAdapter: JsonAdapter<ChecklistAction?> =
        moshi.adapter(ChecklistAction::class.java, emptySet(), "action")

    override fun fromJson(reader: JsonReader): ChecklistCard? {
        var result: ChecklistCard? = null
        // Errors are thrown only after the whole object has been consumed, so the reader is
        // already past the object when the exception surfaces.
        var errors: Set<String?> = emptySet()
        var status: ChecklistCardStatus? = null
        var title: String? = null
        var imageUrl: String? = null
        var description: String? = null
        // active falls back to false when its key is absent, matching the model default; for
        // example {"title":"A"} gives a card with active false and every other field null.
        var active = false
        var action: ChecklistAction? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = nullableChecklistCardStatusAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> {
                    // A null value is collected as an error and reported after the whole object is read.
                    val activeValue = booleanAdapter.fromJson(reader)
                    if (activeValue == null) {
                        errors = errors + Util.unexpectedNull("active", "active", reader).message
                    } else {
                        active = activeValue
                    }
                }
                5 -> action = nullableChecklistActionAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // All collected messages are joined with newlines into one JsonDataException, and no card
        // is returned.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        result = ChecklistCard(
            status = status,
            title = title,
            imageUrl = imageUrl,
            description = description,
            active = active,
            action = action
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: ChecklistCard?) {
        // A null card is refused instead of being written as JSON null, so a nullable use needs
        // nullSafe.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        nullableChecklistCardStatusAdapter.toJson(writer, value.status)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("active")
        // active is always written as a boolean, so a card read without that key is written back
        // with "active": false.
        booleanAdapter.toJson(writer, value.active)
        writer.name("action")
        nullableChecklistActionAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChecklistCard)"
    }
}

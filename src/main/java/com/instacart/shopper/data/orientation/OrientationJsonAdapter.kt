/*
 * Converts Orientation to and from a JSON object with the keys identifier and completed_at, using
 * a String adapter and a nullable Date adapter taken from the given Moshi. fromJson reads the
 * whole object first and collects problems with identifier into a set. It throws them together
 * only after the object is closed. toJson writes both keys in a fixed order and refuses a null
 * Orientation.
 */
package com.instacart.shopper.data.orientation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class OrientationJsonAdapter(moshi: Moshi) : JsonAdapter<Orientation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identifier",
            "completed_at")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "identifier")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "completedAt")

    override fun toString(): String = "GeneratedJsonAdapter(Orientation)"

    override fun fromJson(reader: JsonReader): Orientation {
        var errors: Set<JsonDataException> = emptySet()
        var identifier: String? = null
        // Separates an explicit JSON null from a missing key, so a null identifier reports only
        // the unexpected-null error and not a missing-property error as well.
        var identifierSetToNull = false
        var completedAt: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("identifier", "identifier", reader)
                        identifierSetToNull = true
                    } else {
                        identifier = result
                    }
                }
                // completedAt accepts null and stays null when the key is absent.
                1 -> {
                    completedAt = this.nullableDateAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        if (identifier == null && !identifierSetToNull) {
            errors = errors + Util.missingProperty("identifier", "identifier", reader)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // identifier cannot be null here, because if it were, one of the two errors above was
        // added and the throw already ran.
        return Orientation(identifier!!, completedAt)
    }

    override fun toJson(writer: JsonWriter, value: Orientation?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("identifier")
            this.stringAdapter.toJson(writer, value.identifier)
            writer.name("completed_at")
            this.nullableDateAdapter.toJson(writer, value.completedAt)
            writer.endObject()
        }
    }
}

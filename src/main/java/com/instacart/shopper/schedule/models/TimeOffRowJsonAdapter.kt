/*
 * Converts TimeOffRow to and from a JSON object using Moshi. Reading matches each key against a
 * fixed options table and hands each value to a per-type adapter obtained from the Moshi instance.
 * Every null or missing required field goes into one error set, and all of them are thrown
 * together after the object closes. A bitmask records whether "editable" was seen, so an absent
 * flag falls back to false. Writing emits all five properties in a fixed order.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeOffRowJsonAdapter(moshi: Moshi) : JsonAdapter<TimeOffRow>() {
    /**
     * The position of each name here is the number selectName returns, so the when branches in
     * fromJson must be renumbered if names are added or reordered.
     */
    val options: JsonReader.Options =
            JsonReader.Options.of("id", "title", "edit_description", "end_label", "editable")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Shared by all three optional text keys, which accept JSON null as Kotlin null.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "editable")

    override fun fromJson(reader: JsonReader): TimeOffRow {
        var errors: Set<Throwable> = emptySet()
        var id: Long? = null
        var idWasNull = false
        var title: String? = null
        var editDescription: String? = null
        var endLabel: String? = null
        var editable = false
        // Bit 0x10 stays set while "editable" has not been read, so its default applies
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader)
                        // Marks the key as seen, so the missing-property check below does not
                        // report the same id a second time.
                        idWasNull = true
                    } else {
                        id = value
                    }
                }
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> editDescription = nullableStringAdapter.fromJson(reader)
                3 -> endLabel = nullableStringAdapter.fromJson(reader)
                4 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("editable", "editable", reader)
                    } else {
                        editable = value
                    }
                    // Cleared even when the value was null, which turns mask from -1 into -17.
                    // Only this line changes mask, so it ends as one of those two values.
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are skipped name and value together, so extra fields in the
                    // object are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!idWasNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        if (mask == -17) {
            // Any error has already been thrown above, so id is non-null by here. With mask at -17
            // the flag that was read is used as is.
            return TimeOffRow(id!!, title, editDescription, endLabel, editable)
        }
        return TimeOffRow(id!!, title, editDescription, endLabel, if ((mask and 0x10) != 0) false else editable)
    }

    override fun toJson(writer: JsonWriter, value: TimeOffRow?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("edit_description")
        nullableStringAdapter.toJson(writer, value.editDescription)
        writer.name("end_label")
        nullableStringAdapter.toJson(writer, value.endLabel)
        writer.name("editable")
        booleanAdapter.toJson(writer, value.editable)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimeOffRow)"
}

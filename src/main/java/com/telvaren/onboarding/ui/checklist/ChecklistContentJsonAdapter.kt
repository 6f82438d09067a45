/*
 * Reads and writes ChecklistContent as a JSON object with Moshi. main goes through a non-null
 * section adapter and must be present, while learn and optional share one nullable adapter. Errors
 * for a null or absent main are gathered and thrown as one JsonDataException after the object
 * ends. A bit mask tracks which optional keys were read before the object is built.
 */
package com.telvaren.onboarding.ui.checklist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChecklistContentJsonAdapter(moshi: Moshi) : JsonAdapter<ChecklistContent>() {
    /**
     * The index order here fixes the when branches below: 0 is main, 1 is learn and 2 is optional.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("main", "learn", "optional")

    private val checklistSectionAdapter: JsonAdapter<ChecklistSection> =
        moshi.adapter(ChecklistSection::class.java, emptySet(), "main")

    private val nullableChecklistSectionAdapter: JsonAdapter<ChecklistSection?> =
        moshi.adapter(ChecklistSection::class.java, emptySet(), "learn")

    override fun fromJson(reader: JsonReader): ChecklistContent {
        var errors: Set<String?> = emptySet()
        var main: ChecklistSection? = null
        var learn: ChecklistSection? = null
        var optional: ChecklistSection? = null
        reader.beginObject()
        // Starts as all ones; reading learn clears bit 1 and reading optional clears bit 2, so -1
        // becomes -3, -5 or, with both, -7.
        var mask0 = -1
        var tokenIsSet_main = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _value = checklistSectionAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("main", "main", reader).message
                        // Counts main as seen so only the null error is reported for it, not a
                        // missing-property error as well.
                        tokenIsSet_main = true
                    } else {
                        main = _value
                    }
                }
                1 -> {
                    learn = nullableChecklistSectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    optional = nullableChecklistSectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!tokenIsSet_main && main == null) {
            errors = errors + Util.missingProperty("main", "main", reader).message
        }
        if (errors.isNotEmpty()) {
            // Every collected message is joined by newlines, so one exception lists all problems
            // found in the object.
            throw JsonDataException(errors.joinToString("\n"))
        }

        // -7 means both optional keys were read. In the other branch a still-set bit yields null,
        // which is also what the local holds when its key never appeared. For example, reading
        // only learn gives -3: bit 2 is still set, so optional is null.
        if (mask0 == -7) {
            return ChecklistContent(
                main = main!!,
                learn = learn,
                optional = optional
            )
        } else {
            return ChecklistContent(
                main = main!!,
                learn = if (mask0 and 0x00000002 == 0) learn else null,
                optional = if (mask0 and 0x00000004 == 0) optional else null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChecklistContent?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("main")
        checklistSectionAdapter.toJson(writer, value.main)
        writer.name("learn")
        nullableChecklistSectionAdapter.toJson(writer, value.learn)
        writer.name("optional")
        nullableChecklistSectionAdapter.toJson(writer, value.optional)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ChecklistContent").append(')')
    }
}

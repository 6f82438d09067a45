/*
 * Reads and writes HandoffContent as a JSON object with the keys learn and optional, and passes
 * each value to a single Moshi adapter for ChecklistSection.
 */
package com.telvaren.onboarding.ui.handoff

import com.telvaren.onboarding.ui.checklist.ChecklistSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class HandoffContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HandoffContent>() {
    /**
     * Indexes 0 and 1 of these names match the branches in fromJson, so reordering the strings
     * swaps the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("learn", "optional")

    /**
     * One adapter serves both fields, and the name learn only labels Moshi's error messages.
     */
    private val nullableChecklistSectionAdapter: JsonAdapter<ChecklistSection?> =
        moshi.adapter(ChecklistSection::class.java, emptySet(), "learn")

    public override fun fromJson(reader: JsonReader): HandoffContent? {
        var learn: ChecklistSection? = null
        var optional: ChecklistSection? = null
        reader.beginObject()
        // A missing key leaves its field null, and a repeated key keeps the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> learn = nullableChecklistSectionAdapter.fromJson(reader)
                1 -> optional = nullableChecklistSectionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so that the reader lands on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HandoffContent(
            learn = learn,
            optional = optional
        )
    }

    public override fun toJson(writer: JsonWriter, value: HandoffContent?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("learn")
        nullableChecklistSectionAdapter.toJson(writer, value.learn)
        writer.name("optional")
        nullableChecklistSectionAdapter.toJson(writer, value.optional)
        writer.endObject()
    }

    /**
     * A capacity of 37 covers the 36 characters of GeneratedJsonAdapter(HandoffContent).
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("HandoffContent").append(')')
    }
}

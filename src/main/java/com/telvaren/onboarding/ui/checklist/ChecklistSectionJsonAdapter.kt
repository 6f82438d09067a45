/*
 * Converts ChecklistSection to and from JSON by hand. fromJson matches the names "title", "cards"
 * and "footer" by position in options and reads each value with one of two delegate adapters. It
 * records which keys appeared in a bit mask, and reports a null "cards" as an error after the
 * whole object is read. toJson always writes all three names in a fixed order.
 */
package com.telvaren.onboarding.ui.checklist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChecklistSectionJsonAdapter(moshi: Moshi) : JsonAdapter<ChecklistSection>() {

    /**
     * The list order gives the indexes that selectName returns in fromJson: 0 is title, 1 is cards
     * and 2 is footer.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        /* names = */ "title",
        "cards",
        "footer",
    )

    /**
     * One nullable String adapter serves both title and footer.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        /* type = */ String::class.java,
        /* annotations = */ emptySet(),
        /* fieldName = */ "title",
    )

    private val listOfNullableEAdapter: JsonAdapter<List<ChecklistCard>> = moshi.adapter(
        /* type = */ Types.newParameterizedType(
            /* rawType = */ List::class.java,
            ChecklistCard::class.java,
        ),
        /* annotations = */ emptySet(),
        /* fieldName = */ "cards",
    )

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ChecklistSection").append(')')
    }

    override fun fromJson(reader: JsonReader): ChecklistSection {
        var title: String? = null
        var cards: List<ChecklistCard>? = null
        var footer: String? = null
        // Problems are collected here rather than thrown at once, so the rest of the object is
        // still consumed before the errors are raised together.
        var errors: Set<String?> = emptySet()

        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    val tmp = listOfNullableEAdapter.fromJson(reader)
                    // An explicit JSON null for cards is an error because the property is
                    // non-null. A missing cards key is allowed and becomes an empty list below.
                    if (tmp == null) {
                        errors = errors + Util.unexpectedNull("cards", "cards", reader).message
                    } else {
                        cards = tmp
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    footer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return when {
            // -8 means bits 0, 1 and 2 are all cleared, so every key was present: -1 and not 7 is
            // -8. In that case cards was set, because a null would already have thrown. For
            // example, JSON with only "cards" leaves mask0 at -3, so the else branch runs.
            mask0 == -8 -> {
                ChecklistSection(
                    title = title,
                    cards = cards!!,
                    footer = footer,
                )
            }
            else -> {
                ChecklistSection(
                    title = title,
                    cards = cards ?: emptyList(),
                    footer = footer,
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChecklistSection?): Unit {
        // The adapter does not write a null section itself; the caller must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("cards")
        listOfNullableEAdapter.toJson(writer, value_.cards)
        writer.name("footer")
        nullableStringAdapter.toJson(writer, value_.footer)
        writer.endObject()
    }
}

/*
 * Converts HelpCenterLink to and from a JSON object with two string keys, "title" and "link".
 * fromJson seeds both values with the constructor default and overwrites only the keys it finds,
 * tracking them in a bit mask. An explicit JSON null for either key is collected and raised as a
 * single JsonDataException after the object closes. toJson always writes both keys and refuses a
 * null value.
 */
package com.instacart.shopper.help_center

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

internal class HelpCenterLinkJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterLink>() {

    /**
     * Index 0 is "title" and 1 is "link"; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "title",
            "link")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): HelpCenterLink {
        var errors: Set<String> = emptySet()
        // Seeded with the constructor defaults, so an absent key already holds its final value.
        var title: String? = ""
        var link: String? = ""
        // Every bit starts set; reading a key clears bit 0 for title or bit 1 for link.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    when (value) {
                        null -> {
                            errors = errors + Util.unexpectedNull("title", "title", reader).message.orEmpty()
                        }
                        else -> {
                            title = value
                        }
                    }

                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    when (value) {
                        null -> {
                            errors = errors + Util.unexpectedNull("link", "link", reader).message.orEmpty()
                        }
                        else -> {
                            link = value
                        }
                    }
                    mask0 = mask0 and 0x0002.inv()
                }
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Null errors from both keys are joined with newlines into one exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -4 means both bits were cleared. When a key is absent its variable still holds "", so
        // both branches give the same values; for example {"title":"Pay"} leaves mask -2 and gives
        // HelpCenterLink("Pay", "").
        return if (mask0 == -4) {
            HelpCenterLink(
                    title = title as String,
                    link = link as String

            )
        } else {
            HelpCenterLink(
                    title = title ?: "",
                    link = link ?: "")
        }
    }

    override fun toJson(writer: JsonWriter, value: HelpCenterLink?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("HelpCenterLink").append(')')
    }
}

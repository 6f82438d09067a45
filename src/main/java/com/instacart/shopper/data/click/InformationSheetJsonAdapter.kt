/*
 * Converts between JSON objects and InformationSheet. It uses a non-null String adapter for title,
 * description and close_action_text, and nullable adapters for link_action and image_url. fromJson
 * gathers errors for the three required strings and throws them together. A bit mask records which
 * of the two optional keys appeared, and it decides whether the sheet is built from the read
 * values directly or with null for keys that never appeared. toJson writes every key, including
 * the optional ones, in declaration order.
 */
package com.instacart.shopper.data.click

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InformationSheetJsonAdapter(moshi: Moshi) : JsonAdapter<InformationSheet>() {
    /**
     * Indices 0 to 4 in this list are the branches of the when in fromJson. Indices 3 and 4 also
     * correspond to the mask bits 0x8 and 0x10.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "description",
        "close_action_text", "link_action", "image_url")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Whatever this adapter returns, including null, is stored without an error check, because the
     * property is nullable.
     */
    val nullableLinkActionAdapter: JsonAdapter<InformationSheet.LinkAction?> =
        moshi.adapter(InformationSheet.LinkAction::class.java, emptySet(), "linkAction")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "imageUrl")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("InformationSheet").append(')') }

    override fun fromJson(reader: JsonReader): InformationSheet {
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        var close: String? = null
        var linkAction: InformationSheet.LinkAction? = null
        var imageUrl: String? = null
        var titleWasNull = false
        var descriptionWasNull = false
        var closeWasNull = false
        // Starts with every bit set. Reading link_action clears bit 3 (0x8) and reading image_url
        // clears bit 4 (0x10), so a bit that is still set later means that key never appeared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleWasNull = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("description", "description", reader).message
                        descriptionWasNull = true
                    } else {
                        description = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("close", "close_action_text", reader).message
                        closeWasNull = true
                    } else {
                        close = value
                    }
                }
                3 -> {
                    linkAction = nullableLinkActionAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null. A key that is present
                    // but null and a key that is absent are told apart only by this bit.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Only the three required strings are checked here. link_action and image_url may be
        // absent without an error.
        if (!titleWasNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (!descriptionWasNull && description == null) {
            errors = errors + Util.missingProperty("description", "description", reader).message
        }
        if (!closeWasNull && close == null) {
            errors = errors + Util.missingProperty("close", "close_action_text", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both optional properties were present in the JSON.
        return if (mask0 == 0xffffffe7.toInt()) {
            // This branch runs only when mask0 equals 0xffffffe7. That value is -1 with bits 3 and
            // 4 both cleared, meaning both optional keys were read.
            InformationSheet(
                title = title!!,
                description = description!!,
                close = close!!,
                linkAction = linkAction,
                imageUrl = imageUrl
            )
        } else {
            // Absent optional properties fall back to null.
            InformationSheet(
                title = title!!,
                description = description!!,
                close = close!!,
                linkAction = if ((mask0 and 0x8) != 0) null else linkAction,
                imageUrl = if ((mask0 and 0x10) != 0) null else imageUrl
            )
        }
    }

    /**
     * Writes every key in declaration order. Null link_action and image_url values are passed to
     * the nullable adapters rather than leaving the keys out.
     */
    override fun toJson(writer: JsonWriter, value: InformationSheet?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("close_action_text")
        stringAdapter.toJson(writer, value.close)
        writer.name("link_action")
        nullableLinkActionAdapter.toJson(writer, value.linkAction)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}

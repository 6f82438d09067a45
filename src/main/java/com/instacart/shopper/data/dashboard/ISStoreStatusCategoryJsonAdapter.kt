/*
 * Moshi adapter for ISStoreStatusCategory, whose title and count have no defaults and so must be
 * present and non-null in the JSON. fromJson reads keys in any order and skips unknown ones. It
 * reports explicit nulls and absent keys together in a single JsonDataException before building
 * the object with its plain constructor. icon_url may be absent or null. toJson writes title,
 * count and icon_url in that order.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISStoreStatusCategoryJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ISStoreStatusCategory>() {

    private val options = JsonReader.Options.of("title", "count", "icon_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "count")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "iconUrl")

    override fun fromJson(reader: JsonReader): ISStoreStatusCategory? {
        var title: String? = null
        var count: Int? = null
        var iconUrl: String? = null

        var missing: Set<String?> = emptySet()

        // These flags record a key that appeared with a null value, so the absence checks after
        // the loop don't add a second message for the same property.
        var titleIsMissing = false
        var countIsMissing = false
        reader.beginObject()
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
                        titleIsMissing = true
                        missing = missing + Util.unexpectedNull("title", "title", reader).message
                    } else {
                        title = value
                    }
                }
                1 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        countIsMissing = true
                        missing = missing + Util.unexpectedNull("count", "count", reader).message
                    } else {
                        count = value
                    }
                }
                2 -> iconUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Example: {"count":null} sets countIsMissing and adds an unexpected-null message for
        // count. Title never appeared, so this line adds a missing-property message, and the two
        // messages are joined with a newline in the exception.
        if (!titleIsMissing && title == null) {
            missing = missing + Util.missingProperty("title", "title", reader).message
        }
        if (count == null && !countIsMissing) {
            missing = missing + Util.missingProperty("count", "count", reader).message
        }

        if (missing.isNotEmpty()) {
            throw JsonDataException(missing.joinToString("\n"))
        }

        // Reached only when missing is empty, which means title and count were both assigned, so
        // the non-null assertions hold; an absent icon_url passes null.
        return ISStoreStatusCategory(
                title = title!!,
                count = count!!,
                iconUrl = iconUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: ISStoreStatusCategory?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("icon_url")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISStoreStatusCategory)"
}

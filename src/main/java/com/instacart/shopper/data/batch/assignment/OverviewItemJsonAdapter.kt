/*
 * Reads and writes an OverviewItem as a JSON object with two required string keys, text and icon.
 * fromJson reads each known key with one shared String adapter and skips other names. For each
 * property it tracks whether the key was seen, so a null value and an absent key are reported
 * differently. All problems are collected and thrown together as one JsonDataException after the
 * object ends. toJson writes text then icon, and rejects a null item.
 */
package com.instacart.shopper.data.batch.assignment

import com.instacart.shopper.data.util.missingProperty
import com.instacart.shopper.data.util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OverviewItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OverviewItem>() {
    /**
     * Index 0 is text and index 1 is icon, matching the when branches below. Keep the two in the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text",
            "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "text")

    override fun fromJson(reader: JsonReader): OverviewItem {
        var localErrors = emptySet<String>()
        reader.beginObject()
        var text: String? = null
        // Each *Set flag records that its key appeared, even when the value was null, so the
        // missing check below skips keys that were present.
        var textSet = false
        var icon: String? = null
        var iconSet = false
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
                        localErrors = unexpectedNull("text", "text", reader, localErrors)
                    } else {
                        text = value
                    }
                    textSet = true
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        localErrors = unexpectedNull("icon", "icon", reader, localErrors)
                    } else {
                        icon = value
                    }
                    iconSet = true
                }
            }
        }
        reader.endObject()
        // Both checks run before anything is thrown, so every missing key is reported at once. For
        // example, {"icon":"x"} produces one message for text, and {} produces two, joined by a
        // newline.
        if ((text == null).and(!textSet)) {
            localErrors = missingProperty("text", "text", reader, localErrors)
        }
        if ((icon == null).and(!iconSet)) {
            localErrors = missingProperty("icon", "icon", reader, localErrors)
        }
        if (localErrors.isNotEmpty()) {
            throw JsonDataException(localErrors.joinToString(separator = "\n"))
        }

        // Both !! hold because any null path for text or icon leaves localErrors non-empty, which
        // throws first.
        return OverviewItem(
                text = text!!,
                icon = icon!!
        )
    }

    override fun toJson(writer: JsonWriter, value: OverviewItem?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OverviewItem)"
    }
}

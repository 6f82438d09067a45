/*
 * Converts ItemAttributePreferenceCallout to and from a JSON object with keys icon and text,
 * handing each value to an adapter obtained from the Moshi instance at construction. Both fields
 * are nullable, so reading never fails for a missing or null key; it just leaves that field null.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * // JsonAdapter to convert [ItemAttributePreferenceCallout] to and from JSON.
 * ```
 */
class ItemAttributePreferenceCalloutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemAttributePreferenceCallout>() {
    /**
     * Order matters: selectName returns 0 for icon and 1 for text, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "text")

    private val nullableIDSIconEntityAdapter: JsonAdapter<IDSIconEntity?> =
            moshi.adapter(IDSIconEntity::class.java, emptySet(), "icon")

    private val nullableIDSTextEntityAdapter: JsonAdapter<IDSTextEntity?> =
            moshi.adapter(IDSTextEntity::class.java, emptySet(), "text")

    public override fun fromJson(reader: JsonReader): ItemAttributePreferenceCallout {
        var icon: IDSIconEntity? = null
        var text: IDSTextEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped; a repeated key overwrites the earlier value,
            // so the last one wins.
            when (reader.selectName(options)) {
                0 -> icon = nullableIDSIconEntityAdapter.fromJson(reader)
                1 -> text = nullableIDSTextEntityAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ItemAttributePreferenceCallout(
                icon = icon,
                text = text
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: ItemAttributePreferenceCallout?):
            Unit {
        // Writing needs a non-null callout; callers with nullable values must wrap the adapter
        // with nullSafe.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableIDSIconEntityAdapter.toJson(writer, value.icon)
        writer.name("text")
        nullableIDSTextEntityAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    /**
     * The number is only the builder's starting capacity.
     */
    public override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("ItemAttributePreferenceCallout").append(')')
        }
}

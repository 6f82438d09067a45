/*
 * Converts ItemAttributePreference to and from a JSON object whose one key, preferenceValue, is
 * read and written by an adapter taken from Moshi. Reading collects problems in a set and throws
 * one JsonDataException after the whole object is consumed, so a missing key and an explicit null
 * are reported differently.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * // JsonAdapter to convert [ItemAttributePreference] to and from JSON.
 * ```
 */
class ItemAttributePreferenceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemAttributePreference>() {
    private val options: JsonReader.Options = JsonReader.Options.of("preferenceValue")

    private val itemAttributePreferenceValueAdapter: JsonAdapter<ItemAttributePreferenceValue> =
            moshi.adapter(ItemAttributePreferenceValue::class.java, emptySet(), "preferenceValue")

    public override fun fromJson(reader: JsonReader): ItemAttributePreference {
        // Errors are collected and reported together once the object has been read.
        var errors: Set<String> = emptySet()
        var preferenceValue: ItemAttributePreferenceValue? = null
        // Marks an explicit JSON null so the check after endObject does not also report the key as
        // missing.
        var preferenceValueWasNull: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _tmp = itemAttributePreferenceValueAdapter.fromJson(reader)
                    // For example {"preferenceValue": null} lands here: one unexpected-null
                    // message is stored and preferenceValue stays null.
                    if (_tmp == null) {
                        errors = errors + Util.unexpectedNull("preferenceValue", "preferenceValue",
                                reader).message.orEmpty()
                        preferenceValueWasNull = true
                    } else {
                        preferenceValue = _tmp
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only an absent key reaches this: for {} both flags are false, so a missing-property
        // message is added.
        if (preferenceValue == null && !preferenceValueWasNull) {
            errors = errors + Util.missingProperty("preferenceValue", "preferenceValue",
                    reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Every path with a null preferenceValue has added an error and thrown above, so this
        // assertion cannot fail here.
        return ItemAttributePreference(
                preferenceValue = preferenceValue!!
        )
    }

    /**
     * A null value is rejected outright rather than written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, `value`: ItemAttributePreference?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preferenceValue")
        itemAttributePreferenceValueAdapter.toJson(writer, value.preferenceValue)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("ItemAttributePreference").append(')')
        }
}

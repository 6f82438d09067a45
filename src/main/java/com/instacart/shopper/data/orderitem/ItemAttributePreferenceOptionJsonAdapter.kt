/*
 * Converts ItemAttributePreferenceOption to and from a JSON object with a required preferenceValue
 * and an optional view, each delegated to an adapter built from the Moshi instance. fromJson walks
 * the keys once, then checks preferenceValue and throws a single JsonDataException listing every
 * problem; view is left null when absent. toJson writes both keys in order.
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
 * // JsonAdapter to convert [ItemAttributePreferenceOption] to and from JSON.
 * ```
 */
class ItemAttributePreferenceOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemAttributePreferenceOption>() {
    /**
     * selectName returns 0 for preferenceValue and 1 for view, and the when branches in fromJson
     * rely on these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("preferenceValue", "view")

    private val itemAttributePreferenceValueAdapter: JsonAdapter<ItemAttributePreferenceValue> =
            moshi.adapter(ItemAttributePreferenceValue::class.java, emptySet(),
            "preferenceValue")

    private val nullableItemAttributePreferenceOptionViewAdapter:
            JsonAdapter<ItemAttributePreferenceOptionView?> =
            moshi.adapter(ItemAttributePreferenceOptionView::class.java, emptySet(), "view")

    public override fun fromJson(reader: JsonReader): ItemAttributePreferenceOption {
        // Errors are collected and reported together once the object has been read.
        var errors: Set<String> = emptySet()
        var preferenceValue: ItemAttributePreferenceValue? = null
        // Set when the key holds JSON null, telling the later check the key was present, so only
        // the null error is reported.
        var preferenceValueWasNull: Boolean = false
        var view: ItemAttributePreferenceOptionView? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _tmp = itemAttributePreferenceValueAdapter.fromJson(reader)
                    if (_tmp == null) {
                        errors = errors + Util.unexpectedNull("preferenceValue", "preferenceValue",
                                reader).message.orEmpty()
                        preferenceValueWasNull = true
                    } else {
                        preferenceValue = _tmp
                    }
                }
                // A null or absent view is accepted without error.
                1 -> view = nullableItemAttributePreferenceOptionViewAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"view": null} the key preferenceValue never appeared, so both flags are false and
        // the missing-property error is added before the throw.
        if (preferenceValue == null && !preferenceValueWasNull) {
            errors = errors + Util.missingProperty("preferenceValue", "preferenceValue",
                    reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only with a non-null preferenceValue, since each null case has thrown above.
        return ItemAttributePreferenceOption(
                preferenceValue = preferenceValue!!,
                view = view
        )
    }

    /**
     * Callers holding a nullable option must wrap this adapter with nullSafe, since a null value
     * throws here.
     */
    public override fun toJson(writer: JsonWriter, `value`: ItemAttributePreferenceOption?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preferenceValue")
        itemAttributePreferenceValueAdapter.toJson(writer, value.preferenceValue)
        writer.name("view")
        nullableItemAttributePreferenceOptionViewAdapter.toJson(writer, value.view)
        writer.endObject()
    }

    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ItemAttributePreferenceOption").append(')')
        }
}

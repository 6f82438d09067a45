/*
 * Reads and writes a PreferencePickerFooterText as a JSON object whose three keys map to the
 * class's three nullable fields. One IDSTextEntity adapter, built once from the Moshi instance,
 * serves every field in both directions. Reading fills local variables key by key and builds the
 * object only after the closing brace, so keys may come in any order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PreferencePickerFooterTextJsonAdapter(moshi: Moshi) : JsonAdapter<PreferencePickerFooterText>() {
    /**
     * Key order here fixes the indexes 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("foundPreferredOptionMessage",
            "didNotFindPreferredOptionMessage",
            "foundMixedPreferredOptionsMessage")

    private val nullableIDSTextEntityAdapter: JsonAdapter<IDSTextEntity?> = moshi.adapter(IDSTextEntity::class.java,
            emptySet(), "foundPreferredOptionMessage")

    override fun toString(): String = "GeneratedJsonAdapter(PreferencePickerFooterText)"

    override fun fromJson(reader: JsonReader): PreferencePickerFooterText? {
        // Keys that never appear leave their field null, so an empty object yields a footer with
        // all three messages null; a repeated key keeps its last value.
        var foundPreferredOptionMessage: IDSTextEntity? = null
        var didNotFindPreferredOptionMessage: IDSTextEntity? = null
        var foundMixedPreferredOptionsMessage: IDSTextEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> foundPreferredOptionMessage = nullableIDSTextEntityAdapter.fromJson(reader)
                1 -> didNotFindPreferredOptionMessage = nullableIDSTextEntityAdapter.fromJson(reader)
                2 -> foundMixedPreferredOptionsMessage = nullableIDSTextEntityAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreferencePickerFooterText(
                foundPreferredOptionMessage = foundPreferredOptionMessage,
                didNotFindPreferredOptionMessage = didNotFindPreferredOptionMessage,
                foundMixedPreferredOptionsMessage = foundMixedPreferredOptionsMessage
        )
    }

    override fun toJson(writer: JsonWriter, value: PreferencePickerFooterText?) {
        // toJson refuses a null value rather than writing a JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are written on each call, in the same order as the options list.
        writer.beginObject()
        writer.name("foundPreferredOptionMessage")
        nullableIDSTextEntityAdapter.toJson(writer, value.foundPreferredOptionMessage)
        writer.name("didNotFindPreferredOptionMessage")
        nullableIDSTextEntityAdapter.toJson(writer, value.didNotFindPreferredOptionMessage)
        writer.name("foundMixedPreferredOptionsMessage")
        nullableIDSTextEntityAdapter.toJson(writer, value.foundMixedPreferredOptionsMessage)
        writer.endObject()
    }
}

/*
 * Converts a PreferencePickerSheetView to and from a JSON object with the keys title, subtitle,
 * footerText and footerButton. fromJson requires a non-null title and lets the other three be
 * absent or null. It gathers any problems into one JsonDataException. toJson writes all four keys
 * in order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreferencePickerSheetViewJsonAdapter(moshi: Moshi) : JsonAdapter<PreferencePickerSheetView>() {
    /**
     * The index order here must match the when branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitle",
        "footerText",
        "footerButton"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * This adapter has the same String type as stringAdapter. The difference lies in how fromJson
     * handles a null result: it is kept for subtitle but is an error for title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subtitle")

    private val nullablePreferencePickerFooterTextAdapter: JsonAdapter<PreferencePickerFooterText?> =
        moshi.adapter(PreferencePickerFooterText::class.java, emptySet(), "footerText")

    private val nullableButtonAdapter: JsonAdapter<Button?> =
        moshi.adapter(Button::class.java, emptySet(), "footerButton")

    override fun fromJson(reader: JsonReader): PreferencePickerSheetView {
        var missingProperty: Set<String> = emptySet()
        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null
        var footerText: PreferencePickerFooterText? = null
        var footerButton: Button? = null
        // Set to 1 when title is present but null, so the later check adds no second, missing-key
        // message. For example, {"title": null} reports only the unexpected null.
        var title_IsSet = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        title_IsSet = 1
                        missingProperty = missingProperty + Util.unexpectedNull("title", "title", reader).message.orEmpty()
                    } else {
                        title = value
                    }
                }
                1 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    footerText = nullablePreferencePickerFooterTextAdapter.fromJson(reader)
                }
                3 -> {
                    footerButton = nullableButtonAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so both the name and its value
                    // are skipped, which ignores unknown keys.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so title may appear anywhere in the object. An object with no
        // title key yields one missing-property message.
        if (title == null && title_IsSet == 0) {
            missingProperty = missingProperty + Util.missingProperty("title", "title", reader).message.orEmpty()
        }
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // title!! holds here because any null or absent title has already caused the throw above.
        return PreferencePickerSheetView(
            title!!, subtitle, footerText, footerButton)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PreferencePickerSheetView)"
    }
    /**
     * A null view is rejected rather than written, and wrapping the adapter in nullSafe() allows
     * it. Keys are written in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: PreferencePickerSheetView?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            
            name("title")
            stringAdapter.toJson(this, value.title)
            
            name("subtitle")
            nullableStringAdapter.toJson(this, value.subtitle)
            
            name("footerText")
            nullablePreferencePickerFooterTextAdapter.toJson(this, value.footerText)
            
            name("footerButton")
            nullableButtonAdapter.toJson(this, value.footerButton)
            
            endObject()
        }
    }
}

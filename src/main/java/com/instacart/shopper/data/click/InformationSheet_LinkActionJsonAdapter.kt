/*
 * Reads and writes a link_action object as InformationSheet.LinkAction, with a String adapter for
 * text and an OnClick adapter for on_click. fromJson gathers every null or missing field into one
 * JsonDataException. As a result, the final constructor call runs only once both values are known
 * to be non-null. toJson writes both keys in order.
 */
package com.instacart.shopper.data.click

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InformationSheet_LinkActionJsonAdapter(moshi: Moshi) :
        JsonAdapter<InformationSheet.LinkAction>() {
    /**
     * Index 0 is text and index 1 is on_click, matching the branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("text", "on_click")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    /**
     * Nested on_click objects are handled by whatever adapter Moshi supplies for OnClick. A null
     * result is reported as an unexpected null.
     */
    val onClickAdapter: JsonAdapter<OnClick> = moshi.adapter(OnClick::class.java,
        emptySet(), "onClick")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("InformationSheet.LinkAction").append(')') }

    override fun fromJson(reader: JsonReader): InformationSheet.LinkAction {
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var text: String? = null
        var onClick: OnClick? = null
        var textWasNull = false
        var onClickWasNull = false
        // The loop ends at the object's closing brace. Each known key stores its value, and a
        // repeated key keeps the last non-null one.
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
                        errors = errors + Util.unexpectedNull("text", "text", reader).message
                        textWasNull = true
                    } else {
                        text = value
                    }
                }
                1 -> {
                    val value = onClickAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("onClick", "on_click", reader).message
                        onClickWasNull = true
                    } else {
                        onClick = value
                    }
                }
            }
        }
        reader.endObject()
        if (!textWasNull && text == null) {
            errors = errors + Util.missingProperty("text", "text", reader).message
        }
        // A missing-property error is reported only if on_click never appeared. For example,
        // {"text":"Open"} ends with one such error for onClick and throws.
        if (!onClickWasNull && onClick == null) {
            errors = errors + Util.missingProperty("onClick", "on_click", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return InformationSheet.LinkAction(
            text = text!!,
            onClick = onClick!!
        )
    }

    /**
     * Rejects a null LinkAction, then writes text and on_click in that order.
     */
    override fun toJson(writer: JsonWriter, value: InformationSheet.LinkAction?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("on_click")
        onClickAdapter.toJson(writer, value.onClick)
        writer.endObject()
    }
}

/*
 * Converts one Step of the drop-off instructions, made of topic, message and image_url strings, to
 * and from JSON. All three are required non-null strings, read and written through one shared
 * String adapter, and image_url maps to the imageUrl property. fromJson skips unknown keys and
 * records each null or missing string in an error set. After the object closes it throws one
 * JsonDataException listing them all, so a Step is built only when every string was found.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException
import kotlin.collections.joinToString

class OmegaStateLeaveBags_MetaLeaveBags_DropOffInstructions_StepJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateLeaveBags.MetaLeaveBags.DropOffInstructions.Step>() {
    /**
     * Index 2 is image_url, so the JSON must use the snake_case key. A camelCase imageUrl key
     * would be skipped as unknown and then reported as missing.
     */
    val options: JsonReader.Options = JsonReader.Options.of("topic", "message", "image_url")

    /**
     * One adapter serves all three keys because each one is a plain non-null String.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "topic")

    override fun fromJson(reader: JsonReader):
            OmegaStateLeaveBags.MetaLeaveBags.DropOffInstructions.Step {
        var errors: Set<String?> = emptySet()
        var topic: String? = null
        var message: String? = null
        var imageUrl: String? = null
        // Required properties that were present but null, so they aren't reported as missing too.
        var topicWasNull = false
        var messageWasNull = false
        var imageUrlWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("topic", "topic", reader).message
                        topicWasNull = true
                    } else {
                        topic = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("message", "message", reader).message
                        messageWasNull = true
                    } else {
                        message = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // The Kotlin property name and the JSON key name both go into the message,
                        // so the error can be matched to either side.
                        errors = errors + Util.unexpectedNull("imageUrl", "image_url", reader).message
                        imageUrlWasNull = true
                    } else {
                        imageUrl = value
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
        if (!topicWasNull && topic == null) {
            errors = errors + Util.missingProperty("topic", "topic", reader).message
        }
        if (!messageWasNull && message == null) {
            errors = errors + Util.missingProperty("message", "message", reader).message
        }
        if (!imageUrlWasNull && imageUrl == null) {
            errors = errors + Util.missingProperty("imageUrl", "image_url", reader).message
        }
        // For example, a step with only topic gives two missing-property messages, one for message
        // and one for image_url, in a single exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return OmegaStateLeaveBags.MetaLeaveBags.DropOffInstructions.Step(topic!!, message!!,
                imageUrl!!)
    }

    /**
     * Writes the three keys in options order, so the output reads back through fromJson into equal
     * values.
     */
    override fun toJson(writer: JsonWriter,
            value: OmegaStateLeaveBags.MetaLeaveBags.DropOffInstructions.Step?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topic")
        stringAdapter.toJson(writer, value.topic)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(75) {
        append("GeneratedJsonAdapter(").append("OmegaStateLeaveBags.MetaLeaveBags.DropOffInstructions.Step").append(')')
    }
}

/*
 * Converts HelpCenterMessage to and from a JSON object with "title", "content" and "status" keys.
 * fromJson seeds each value with its constructor default, lets each known key overwrite it through
 * a delegate adapter, and clears that key's bit in a mask. title accepts JSON null, while a null
 * content or status is collected as an error. All errors are thrown together after the object
 * closes. toJson writes all three keys and rejects a null message.
 */
package com.instacart.shopper.help_center

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

internal class HelpCenterMessageJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterMessage>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "title",
            "content",
            "status")

    /**
     * The nullable delegate lets "title": null pass through as null instead of being reported.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "content")

    private val messageStatusAdapter: JsonAdapter<MessageStatus> =
            moshi.adapter(MessageStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): HelpCenterMessage {
        var errors: Set<String> = emptySet()
        // Seeds match the constructor defaults: null title, empty content and UNKNOWN status.
        var title: String? = null
        var content: String? = ""
        var status: MessageStatus? = MessageStatus.UNKNOWN
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // title has no null check, so an explicit null simply overwrites the seed.
                    val value = nullableStringAdapter.fromJson(reader)
                    title = value
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    when (value) {
                        null -> {
                            errors = errors + Util.unexpectedNull("content", "content", reader).message.orEmpty()
                        }
                        else -> {
                            content = value
                        }
                    }
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    // A null here is reported as an error rather than falling back to UNKNOWN.
                    val value = messageStatusAdapter.fromJson(reader)
                    when (value) {
                        null -> {
                            errors = errors + Util.unexpectedNull("status", "status", reader).message.orEmpty()
                        }
                        else -> {
                            status = value
                        }
                    }
                    mask0 = mask0 and 0x0004.inv()
                }
                -1 -> {
                    // An unknown key is skipped as both name and value, since selectName leaves
                    // the name unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null content and a null status in the same object produce a two-line message in one
        // exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -8 is -1 with bits 0, 1 and 2 cleared, so all three keys were present. For
        // {"content":"Hi"} the mask is -3, and the else branch gives a null title, "Hi" and
        // UNKNOWN.
        return if (mask0 == -8) {
            HelpCenterMessage(
                    title = title,
                    content = content as String,
                    status = status as MessageStatus)
        } else {
            HelpCenterMessage(
                    title = title,
                    content = content ?: "",
                    status = status ?: MessageStatus.UNKNOWN)
        }
    }

    override fun toJson(writer: JsonWriter, value: HelpCenterMessage?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        // title may be null here, which is why it goes through the nullable delegate rather than
        // stringAdapter.
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("status")
        messageStatusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("HelpCenterMessage").append(')')
    }
}

package com.instacart.shopper.data.communication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * The JSON adapter that Moshi's code generation makes for [RawInboxMessage] (generateAdapter = true):
 * the JSON names, qualifiers and nullability of its constructor properties; a property absent
 * from the JSON is an error (none has a default).
 */
class RawInboxMessageJsonAdapter(moshi: Moshi) : JsonAdapter<RawInboxMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "unread", "body", "body_html", "created_at", "subject"
    )

    /** One adapter per property, in the order of [options]. */
    private val adapters: Array<JsonAdapter<Any?>> = arrayOf(
        adapter(moshi, Long::class.javaPrimitiveType!!, emptySet(), "id"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "unread"),
        adapter(moshi, String::class.java, emptySet(), "body"),
        adapter(moshi, String::class.java, emptySet(), "bodyHtml"),
        adapter(moshi, Date::class.java, emptySet(), "createdAt"),
        adapter(moshi, String::class.java, emptySet(), "subject"),
    )

    override fun fromJson(reader: JsonReader): RawInboxMessage {
        // A property keeps its placeholder and its set mask bit until the JSON names it.
        val args = arrayOf<Any?>(
            0L,
            false,
            null,
            null,
            null,
            null,
        )
        val masks = IntArray(1) { -1 }
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
                continue
            }
            val value = adapters[index].fromJson(reader)
            if (value == null && index in NON_NULL) {
                throw Util.unexpectedNull(NAMES[index], JSON_NAMES[index], reader)
            }
            args[index] = value
            masks[index / 32] = masks[index / 32] and (1 shl (index % 32)).inv()
        }
        reader.endObject()
        for (index in REQUIRED) {
            if (masks[index / 32] and (1 shl (index % 32)) != 0) {
                throw Util.missingProperty(NAMES[index], JSON_NAMES[index], reader)
            }
        }
        // Every property is required and none has a default, so the primary constructor takes them.
        return RawInboxMessage(args[0] as Long, args[1] as Boolean, args[2] as String?, args[3] as String?, args[4] as Date, args[5] as String?)
    }

    override fun toJson(writer: JsonWriter, value: RawInboxMessage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        adapters[0].toJson(writer, value.id)
        writer.name("unread")
        adapters[1].toJson(writer, value.unread)
        writer.name("body")
        adapters[2].toJson(writer, value.body)
        writer.name("body_html")
        adapters[3].toJson(writer, value.bodyHtml)
        writer.name("created_at")
        adapters[4].toJson(writer, value.createdAt)
        writer.name("subject")
        adapters[5].toJson(writer, value.subject)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RawInboxMessage)"

    private companion object {
        val NAMES = arrayOf("id", "unread", "body", "bodyHtml", "createdAt", "subject")
        val JSON_NAMES = arrayOf("id", "unread", "body", "body_html", "created_at", "subject")
        val NON_NULL = setOf(0, 1, 4)
        val REQUIRED = intArrayOf(0, 1, 2, 3, 4, 5)

        @Suppress("UNCHECKED_CAST")
        fun adapter(moshi: Moshi, type: java.lang.reflect.Type, qualifiers: Set<Annotation>, name: String) =
            moshi.adapter<Any?>(type, qualifiers, name)
    }
}

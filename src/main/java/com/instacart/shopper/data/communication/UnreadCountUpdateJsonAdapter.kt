/*
 * Converts UnreadCountUpdate to and from a JSON object with the keys topic_type, topic_id and
 * unread_count. fromJson puts each key's value into a nullable local and rejects an explicit null
 * at once. After the object closes, it fails on any key that never appeared, so all three keys are
 * required. toJson writes the three keys in a fixed order.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnreadCountUpdateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnreadCountUpdate>() {

    /**
     * Option indexes match the when branches in fromJson: 0 topic_type, 1 topic_id, 2 unread_count.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topic_type", "topic_id", "unread_count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "topicType")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "topicId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "unreadCount")

    override fun toJson(writer: JsonWriter, value: UnreadCountUpdate?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topic_type")
        stringAdapter.toJson(writer, value.topicType)
        writer.name("topic_id")
        longAdapter.toJson(writer, value.topicId)
        writer.name("unread_count")
        intAdapter.toJson(writer, value.unreadCount)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UnreadCountUpdate {
        var topicType: String? = null
        var topicId: Long? = null
        var unreadCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching option index, or -1 for a name not in options, so
            // these four branches cover every result.
            when (reader.selectName(options)) {
                // A repeated key overwrites its earlier value, so the last one wins. A JSON null
                // throws unexpectedNull, naming both the Kotlin and the JSON name.
                0 -> topicType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("topicType", "topic_type", reader)
                1 -> topicId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("topicId", "topic_id", reader)
                2 -> unreadCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unreadCount", "unread_count", reader)
                -1 -> {
                    // Unknown keys are dropped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are missing the error names the
        // first one: {"unread_count":3} fails on topicType.
        return UnreadCountUpdate(
            topicType = topicType ?: throw Util.missingProperty("topicType", "topic_type", reader),
            topicId = topicId ?: throw Util.missingProperty("topicId", "topic_id", reader),
            unreadCount = unreadCount ?: throw Util.missingProperty("unreadCount", "unread_count", reader),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(UnreadCountUpdate)"
}

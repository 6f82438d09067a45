/*
 * Converts JSON objects with snake_case keys into ISRawConversation values and back, handing each
 * property to a Moshi adapter fetched once in the constructor. fromJson walks the object key by
 * key, gathers every explicit-null or missing-required-property problem into one error set, and
 * throws them together before building the result. A bit mask records which optional keys
 * appeared, so absent ones get their default values. toJson writes all eight keys in a fixed
 * order, and only the adapters persist between calls.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISRawConversationJsonAdapter(moshi: Moshi) : JsonAdapter<ISRawConversation>() {
    /**
     * Key order here fixes the indexes that selectName returns and that the when branches in
     * fromJson match, so inserting or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topic_id", "topic_type",
        "batch_rank", "sender_avatar_url", "sender_initials", "sender_name", "unread_count",
        "last_message")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "topicId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "topicType")

    /**
     * Shared by batchRank and unreadCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "batchRank")

    /**
     * Shared by senderAvatarUrl, senderInitials and senderName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "senderAvatarUrl")

    private val nullableRawChatMessageAdapter: JsonAdapter<RawChatMessage?> =
        moshi.adapter(RawChatMessage::class.java, emptySet(), "lastMessage")

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ISRawConversation {
        // Problems are collected while reading and reported together afterwards
        var errors: Set<String?> = emptySet()
        var topicId: Long? = null
        // The WasNull flags tell an explicit JSON null from an absent key, so a null topic_id or
        // topic_type is reported only as an unexpected null, not also as a missing property.
        var topicIdWasNull = false
        var topicType: String? = null
        var topicTypeWasNull = false
        var batchRank = 0
        var senderAvatarUrl: String? = null
        var senderInitials: String? = null
        var senderName: String? = null
        var unreadCount = 0
        var lastMessage: RawChatMessage? = null
        // Starts with every bit set, and each optional key clears its own bit when read: bit 2
        // batch_rank, 3 sender_avatar_url, 4 sender_initials, 5 sender_name, 6 unread_count, 7
        // last_message; bits 0, 1 and those above 7 are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("topicId", "topic_id", reader).message
                        // A later duplicate topic_id with a value still leaves this error
                        // recorded, so fromJson throws anyway.
                        topicIdWasNull = true
                    } else {
                        topicId = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("topicType", "topic_type", reader).message
                        topicTypeWasNull = true
                    } else {
                        topicType = result
                    }
                }
                2 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("batchRank", "batch_rank", reader).message
                    } else {
                        batchRank = result
                    }
                    // The bit is cleared even after a null, but the recorded error makes fromJson
                    // throw before the mask is checked.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    senderAvatarUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    senderInitials = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    senderName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("unreadCount", "unread_count", reader).message
                    } else {
                        unreadCount = result
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    lastMessage = nullableRawChatMessageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, once every key has been seen; topicId and topicType have no
        // default, so their absence is an error.
        if (!topicIdWasNull && topicId == null) {
            errors = errors + Util.missingProperty("topicId", "topic_id", reader).message
        }
        if (!topicTypeWasNull && topicType == null) {
            errors = errors + Util.missingProperty("topicType", "topic_type", reader).message
        }
        // Because errors is a set, identical messages appear once; the rest go one per line into
        // the exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xffffff03 is the start mask with bits 2 through 7 cleared, so this matches only when
        // all six optional keys were present; if batch_rank and unread_count are absent, mask0
        // ends as 0xffffff47 and the second branch gives batchRank 1 and unreadCount 0.
        return if (mask0 == 0xffffff03.toInt()) {
            // The !! operators cannot fail here, since any null or missing required key already
            // caused a throw above.
            ISRawConversation(
                topicId = topicId!!,
                topicType = topicType!!,
                batchRank = batchRank,
                senderAvatarUrl = senderAvatarUrl,
                senderInitials = senderInitials,
                senderName = senderName,
                unreadCount = unreadCount,
                lastMessage = lastMessage)
        } else {
            // Properties absent from the JSON take their default values
            ISRawConversation(
                topicId = topicId!!,
                topicType = topicType!!,
                batchRank = if ((mask0 and 0x4) != 0) 1 else batchRank,
                senderAvatarUrl = if ((mask0 and 0x8) != 0) null else senderAvatarUrl,
                senderInitials = if ((mask0 and 0x10) != 0) null else senderInitials,
                senderName = if ((mask0 and 0x20) != 0) null else senderName,
                unreadCount = if ((mask0 and 0x40) != 0) 0 else unreadCount,
                lastMessage = if ((mask0 and 0x80) != 0) null else lastMessage)
        }
    }

    /**
     * Nullable properties are written too, under the same keys fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: ISRawConversation?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topic_id")
        longAdapter.toJson(writer, value.topicId)
        writer.name("topic_type")
        stringAdapter.toJson(writer, value.topicType)
        writer.name("batch_rank")
        intAdapter.toJson(writer, value.batchRank)
        writer.name("sender_avatar_url")
        nullableStringAdapter.toJson(writer, value.senderAvatarUrl)
        writer.name("sender_initials")
        nullableStringAdapter.toJson(writer, value.senderInitials)
        writer.name("sender_name")
        nullableStringAdapter.toJson(writer, value.senderName)
        writer.name("unread_count")
        intAdapter.toJson(writer, value.unreadCount)
        writer.name("last_message")
        nullableRawChatMessageAdapter.toJson(writer, value.lastMessage)
        writer.endObject()
    }

    /**
     * Fixed label that carries no property values.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ISRawConversation)"
}

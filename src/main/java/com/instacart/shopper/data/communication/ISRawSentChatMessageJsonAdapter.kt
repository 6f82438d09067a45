/*
 * Reads and writes ISRawSentChatMessage as a JSON object, handing each property to a Moshi adapter
 * fetched at construction. fromJson accepts keys in any order, skips unknown ones, and collects
 * every null or absent required property (id, topic_id, created_at) into one JsonDataException
 * thrown after the object is closed. toJson emits all five keys in a fixed order.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ISRawSentChatMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ISRawSentChatMessage>() {
    /**
     * Position in this list is the index that the when branches in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "topic_id", "created_at", "body", "image_url")

    /**
     * Shared by id and topicId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
            emptySet(), "createdAt")

    /**
     * Shared by body and imageUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "body")

    override fun fromJson(reader: JsonReader): ISRawSentChatMessage {
        // Problems are collected while reading and reported together afterwards
        var errors: Set<String?> = emptySet()
        var id: Long? = null
        // Each WasNull flag marks an explicit null so the same key is not also reported as
        // missing.
        var idWasNull = false
        var topicId: Long? = null
        var topicIdWasNull = false
        var createdAt: Date? = null
        var createdAtWasNull = false
        var body: String? = null
        var imageUrl: String? = null
        // Only bit 3 is ever cleared, by reading body; image_url leaves the mask unchanged.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        idWasNull = true
                    } else {
                        id = result
                    }
                }
                1 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("topicId", "topic_id", reader).message
                        topicIdWasNull = true
                    } else {
                        topicId = result
                    }
                }
                2 -> {
                    val result = dateAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("createdAt", "created_at", reader).message
                        createdAtWasNull = true
                    } else {
                        createdAt = result
                    }
                }
                3 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                // An absent image_url simply leaves imageUrl at its initial null.
                4 -> imageUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys have no default, so absence after the whole object is read adds an error.
        if (!idWasNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (!topicIdWasNull && topicId == null) {
            errors = errors + Util.missingProperty("topicId", "topic_id", reader).message
        }
        if (!createdAtWasNull && createdAt == null) {
            errors = errors + Util.missingProperty("createdAt", "created_at", reader).message
        }
        // A set holds each distinct message once, and they are joined one per line.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // True only when a body key was read; if it was absent, the second branch also yields a
        // null body, because body starts null and that branch substitutes null.
        if (mask0 == 0xfffffff7.toInt()) {
            return ISRawSentChatMessage(
                id = id!!,
                topicId = topicId!!,
                createdAt = createdAt!!, body = body,
                imageUrl = imageUrl
            )
        }
        return ISRawSentChatMessage(
            id = id!!,
            topicId = topicId!!,
            createdAt = createdAt!!, body = if ((mask0 and 0x8) != 0) null else body,
            imageUrl = imageUrl
        )
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ISRawSentChatMessage?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("topic_id")
        longAdapter.toJson(writer, value.topicId)
        writer.name("created_at")
        dateAdapter.toJson(writer, value.createdAt)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISRawSentChatMessage)"
}

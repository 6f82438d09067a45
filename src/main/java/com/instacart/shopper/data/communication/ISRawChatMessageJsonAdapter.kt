/*
 * Converts ISRawChatMessage to and from a JSON object keyed by the same snake_case names as its
 * @Json annotations. Reading makes one pass over the object, sends each known key through a
 * delegate adapter chosen by value type, and skips unknown keys. Only id is mandatory: a null or
 * absent id is recorded, then reported in a single JsonDataException once the object has been
 * fully read. An int bit mask tracks whether sender appeared, so the construction step can tell an
 * absent sender from a present one.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.util.Date

class ISRawChatMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ISRawChatMessage?>() {
    /**
     * A key's position in this list is the index selectName returns, matching when branches 0 to
     * 8, so reordering one without the other breaks the mapping.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "content",
        "from_current_shopper",
        "icon_type",
        "image_url",
        "read_at",
        "source",
        "timestamp",
        "sender"
    )

    val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet<Annotation>(),
        "id"
    )

    /**
     * This one string adapter is shared by content, icon_type, image_url and source, just as the
     * one date adapter below serves both read_at and timestamp.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet<Annotation>(),
        "content"
    )

    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet<Annotation>(),
        "fromCurrentShopper"
    )

    val nullableDateAdapter : JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet<Annotation>(),
        "readAt"
    )

    val nullableChatMessageSenderAdapter: JsonAdapter<ChatMessageSender?> = moshi.adapter(
        ChatMessageSender::class.java,
        emptySet<Annotation>(),
        "sender"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ISRawChatMessage? {
        var id: Long? = null
        // set once an explicit null was reported, so it is not also reported as missing
        var idWasNull = false
        var content: String? = null
        var fromCurrentShopper: Boolean? = null
        var iconType: String? = null
        var imageUrl: String? = null
        var readAt: Date? = null
        var source: String? = null
        var timestamp: Date? = null
        var sender: ChatMessageSender? = null
        // All bits start set (-1), and only bit 8, matching sender's option index 8, is ever
        // cleared, so the mask ends as either -1 or -0x0101.
        var mask0 = -1
        var errorKeys = setOf<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = longAdapter.fromJson(reader)
                    // A null id is recorded instead of thrown, so the rest of the object is still
                    // consumed before failing.
                    if (result == null) {
                        errorKeys = errorKeys + Util.unexpectedNull("id", "id", reader).message.orEmpty()
                        idWasNull = true
                    } else {
                        id = result
                    }
                }
                1 -> content = nullableStringAdapter.fromJson(reader)
                2 -> fromCurrentShopper = nullableBooleanAdapter.fromJson(reader)

                3 -> iconType = nullableStringAdapter.fromJson(reader)

                4 -> imageUrl = nullableStringAdapter.fromJson(reader)

                5 -> readAt = nullableDateAdapter.fromJson(reader)

                6 -> source = nullableStringAdapter.fromJson(reader)

                7 -> timestamp = nullableDateAdapter.fromJson(reader)
                8 -> {
                    sender = nullableChatMessageSenderAdapter.fromJson(reader)
                    // clear bit 8: sender was present in the JSON
                    mask0 = mask0 and 0x0100.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"content":"hi"} never sets id or idWasNull, so a missing-property error is
        // added; {"id":null} was already reported as an unexpected null and is not added twice.
        if (!idWasNull && id == null) {
            errorKeys = errorKeys + Util.missingProperty("id", "id", reader).message.orEmpty()
        }

        if (errorKeys.isNotEmpty()) {
            throw JsonDataException(errorKeys.joinToString("\n"))
        }
        // -0x0101 is -1 with bit 8 cleared, meaning sender was present. An absent sender key
        // leaves sender at its initial null, so both branches pass the same value and the result
        // does not depend on which branch runs.
        return if (mask0 == -0x0101) {
            ISRawChatMessage(
                id = id!!,
                content = content,
                fromCurrentShopper = fromCurrentShopper,
                iconType = iconType,
                imageUrl = imageUrl,
                readAt = readAt,
                source = source,
                timestamp = timestamp,
                sender = sender
            )
        } else {
            ISRawChatMessage(
                id = id!!,
                content = content,
                fromCurrentShopper = fromCurrentShopper,
                iconType = iconType,
                imageUrl = imageUrl,
                readAt = readAt,
                source = source,
                timestamp = timestamp,
                sender = if ((mask0 and 0x0100) != 0) null else sender
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ISRawChatMessage?) {
        // Writing a null message is refused; callers needing null output must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, even when its value is null, in the same order as the options
        // list.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("from_current_shopper")
        nullableBooleanAdapter.toJson(writer, value.fromCurrentShopper)
        writer.name("icon_type")
        nullableStringAdapter.toJson(writer, value.iconType)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("read_at")
        nullableDateAdapter.toJson(writer, value.readAt)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.name("timestamp")
        nullableDateAdapter.toJson(writer, value.timestamp)
        writer.name("sender")
        nullableChatMessageSenderAdapter.toJson(writer, value.sender)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ISRawChatMessage)"
    }

}

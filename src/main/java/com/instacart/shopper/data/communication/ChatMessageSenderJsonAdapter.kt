/*
 * Converts a ChatMessageSender to and from a JSON object, matching keys through a fixed Options
 * table whose index order drives the when branches in fromJson. Parsing records problems with the
 * required id as messages instead of throwing at once, and notes in a bit mask which optional
 * string keys were seen. Once the object ends, it throws one JsonDataException or builds the
 * sender. Writing emits all six keys in the same order as the table, and the adapters fetched once
 * from the constructor's Moshi are reused on every call.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatMessageSenderJsonAdapter(moshi: Moshi) : JsonAdapter<ChatMessageSender>() {
    /**
     * selectName returns a key's position in this list, so the order must match the when branches
     * below; a key not in the list yields -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "name", "first_name",
            "last_name", "description", "avatar_url")
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")
    val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    override fun fromJson(reader: JsonReader): ChatMessageSender {
        // Problems are collected and reported together in a single exception
        var errors: Set<String?> = emptySet()
        // Keeps a null id from also being reported as missing, so each case gives one message.
        var idWasNull = false
        var id: Long? = null
        var name: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var description: String? = null
        var avatarUrl: String? = null
        // A set bit marks a property that did not appear in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        // Recorded rather than thrown so that later problems join the same
                        // exception; a later non-null id under a duplicate key does not remove
                        // this message.
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        idWasNull = true
                    } else {
                        id = value
                    }
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Clearing 0x2 marks name as seen; 0x4 to 0x20 follow the later string keys in
                    // order, and id has no bit.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!idWasNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -1 with 0x2, 0x4, 0x8, 0x10 and 0x20 cleared (62 in all) is -63, so every string key
        // appeared; id!! cannot fail here because a null or missing id already threw above.
        return if (mask0 == -63) {
            ChatMessageSender(
                    id = id!!,
                    name = name,
                    firstName = firstName,
                    lastName = lastName,
                    description = description,
                    avatarUrl = avatarUrl
            )
        } else {
            // JSON holding only id and name leaves mask0 at -3, so the four other strings take
            // null, the same as their starting values.
            ChatMessageSender(
                    id = id!!,
                    name = if ((mask0 and 0x2) != 0) null else name,
                    firstName = if ((mask0 and 0x4) != 0) null else firstName,
                    lastName = if ((mask0 and 0x8) != 0) null else lastName,
                    description = if ((mask0 and 0x10) != 0) null else description,
                    avatarUrl = if ((mask0 and 0x20) != 0) null else avatarUrl
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChatMessageSender?) {
        if (value == null) {
            // Null is refused here; wrapping this adapter with nullSafe() writes JSON null
            // instead.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ChatMessageSender").append(')')
    }
}

/*
 * Reads and writes RawConversationSection JSON objects through Moshi; both fields are required and
 * have no defaults. fromJson reads the keys once, then adds a missing-property error for each key
 * it never saw. It throws one JsonDataException that joins every error with newlines; otherwise it
 * passes both values to the constructor. toJson writes title, then conversations.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * // used by Moshi as it is marked as generateAdapter = true
 * ```
 */
class RawConversationSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawConversationSection>() {
    /**
     * Index 0 is title and index 1 is conversations; selectName returns -1 for any other key, and
     * that key is skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "conversations")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "title")
    private val listOfNullableEAdapter: JsonAdapter<List<ISRawConversation>> =
        moshi.adapter<List<ISRawConversation>>(Types.newParameterizedType(List::class.java,
        ISRawConversation::class.java), emptySet(), "conversations")

    override fun fromJson(reader: JsonReader): RawConversationSection {
        // Problems are collected and reported together once the whole object has been read
        var errors: Set<String?> = emptySet()
        var title: String? = null
        // Set on an explicit JSON null, so the later missing-property check does not report the
        // same key twice; conversationsSetToNull works the same way.
        var titleSetToNull = false
        var conversations: List<ISRawConversation>? = null
        var conversationsSetToNull = false
        reader.beginObject()
        // If a key appears more than once, each occurrence is read and the last non-null value is
        // kept, but any null among them still raises an error.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleSetToNull = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("conversations", "conversations", reader).message
                        conversationsSetToNull = true
                    } else {
                        conversations = value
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
        // For example, {} yields two errors, missing title and then missing conversations, joined
        // by a newline. {"title":null} yields an unexpected-null error for title plus a
        // missing-property error for conversations.
        if (!titleSetToNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (conversations == null && !conversationsSetToNull) {
            errors = errors + Util.missingProperty("conversations", "conversations", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // An empty error set means both fields were read non-null, so neither !! can throw here.
        return RawConversationSection(
            title = title!!,
            conversations = conversations!!)
    }

    override fun toJson(writer: JsonWriter, value: RawConversationSection?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("conversations")
        listOfNullableEAdapter.toJson(writer, value.conversations)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RawConversationSection)"
    }
}

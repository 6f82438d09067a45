/*
 * Reads and writes RawCommunication JSON objects through Moshi, handing each list to a List
 * adapter built from its element type. fromJson scans the keys once and records in mask0 which
 * ones appeared. It gathers errors for explicit nulls and throws them together, then passes any
 * absent list as an empty list. toJson writes inbox, then sections.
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
class RawCommunicationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawCommunication>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "inbox",
        "sections")

    /**
     * Types.newParameterizedType builds the List<RawInboxMessage> type, so the Moshi instance
     * returns a list adapter that reads each element with its own adapter for RawInboxMessage.
     */
    private val inboxAdapter: JsonAdapter<List<RawInboxMessage>> =
        moshi.adapter<List<RawInboxMessage>>(Types.newParameterizedType(List::class.java,
        RawInboxMessage::class.java), emptySet(), "inbox")
    private val sectionsAdapter: JsonAdapter<List<RawConversationSection>> =
        moshi.adapter<List<RawConversationSection>>(Types.newParameterizedType(List::class.java,
        RawConversationSection::class.java), emptySet(), "sections")

    override fun fromJson(reader: JsonReader): RawCommunication {
        // Problems are collected and reported together once the whole object has been read
        var errors: Set<String?> = emptySet()
        var inbox: List<RawInboxMessage>? = null
        var sections: List<RawConversationSection>? = null
        // Starts with every bit set. Reading inbox clears the 1 bit and reading sections clears
        // the 2 bit, whether or not the value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val value = inboxAdapter.fromJson(reader)
                    // An explicit "inbox": null is reported as an error; it does not fall back to
                    // the default empty list.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("inbox", "inbox", reader).message
                    } else {
                        inbox = value
                    }
                    // $mask = $mask and (1.inv())
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    val value = sectionsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("sections", "sections", reader).message
                    } else {
                        sections = value
                    }
                    // $mask = $mask and (2.inv())
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xfffffffc means both keys were seen. For example, {"inbox":[]} leaves mask0 at
        // 0xfffffffe, so inbox is the parsed list and sections falls back to emptyList(), while {}
        // gives two empty lists. Each !! runs only for a cleared bit, and a null value there would
        // already have thrown.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RawCommunication(
                inbox = inbox!!,
                sections = sections!!)
        } else {
            // Parameters that were not present fall back to their defaults
            return RawCommunication(
                inbox = if ((mask0 and 0x1) == 0) inbox!! else emptyList(),
                sections = if ((mask0 and 0x2) == 0) sections!! else emptyList())
        }
    }

    override fun toJson(writer: JsonWriter, value: RawCommunication?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("inbox")
        inboxAdapter.toJson(writer, value.inbox)
        writer.name("sections")
        sectionsAdapter.toJson(writer, value.sections)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RawCommunication)"
    }
}

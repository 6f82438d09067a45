/*
 * Converts ChatTemplates to and from a JSON object with camelCase keys, using Moshi's streaming
 * reader and writer. fromJson reads both lists through one shared list adapter, records a message
 * for each explicit null and skips unknown keys. After the object is closed it throws all recorded
 * messages at once. Absent keys are not errors; they fall back to empty lists. toJson writes both
 * keys in a fixed order.
 */
package com.instacart.shopper.data.orderitem

import com.instacart.shopper.data.text.CompositeTextPart
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ChatTemplatesJsonAdapter(moshi: Moshi) : JsonAdapter<ChatTemplates>() {
    /**
     * Indices follow this order: 0 is the found-option message and 1 is the not-found message,
     * matching the branches in fromJson.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("foundPreferredOptionMessage", "didNotFindPreferredOptionMessage")
    /**
     * Built from the parameterized type List<CompositeTextPart>, so parsing of each element is
     * left to whatever adapter Moshi supplies for CompositeTextPart.
     */
    val listOfNullableEAdapter: JsonAdapter<List<CompositeTextPart>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CompositeTextPart::class.java), emptySet(),
            "foundPreferredOptionMessage")

    override fun fromJson(reader: JsonReader): ChatTemplates {
        // Grown by set addition instead of throwing at the first problem, so a single pass reports
        // every bad property.
        var errors: Set<String?> = emptySet()
        var foundPreferredOptionMessage: List<CompositeTextPart>? = null
        var didNotFindPreferredOptionMessage: List<CompositeTextPart>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    // An explicit null is an error even though the property has a default:
                    // {"foundPreferredOptionMessage": null} throws, while {} yields two empty
                    // lists.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("foundPreferredOptionMessage",
                            "foundPreferredOptionMessage", reader).message
                    } else {
                        foundPreferredOptionMessage = value
                    }
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("didNotFindPreferredOptionMessage",
                            "didNotFindPreferredOptionMessage", reader).message
                    } else {
                        didNotFindPreferredOptionMessage = value
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Messages are joined one per line into a single exception, thrown only after endObject
        // has consumed the whole object.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Absent properties fall back to the class defaults.
        return ChatTemplates(
            foundPreferredOptionMessage = foundPreferredOptionMessage ?: emptyList(),
            didNotFindPreferredOptionMessage = didNotFindPreferredOptionMessage ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatTemplates?) {
        if (value == null) {
            // A null root is refused; callers that need JSON null must wrap this adapter with
            // nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("foundPreferredOptionMessage")
        listOfNullableEAdapter.toJson(writer, value.foundPreferredOptionMessage)
        writer.name("didNotFindPreferredOptionMessage")
        listOfNullableEAdapter.toJson(writer, value.didNotFindPreferredOptionMessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ChatTemplates"})"
}

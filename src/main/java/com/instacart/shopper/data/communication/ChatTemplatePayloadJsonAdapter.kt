/*
 * Converts a ChatTemplatePayload to and from JSON, reading each list of templates through a Moshi
 * adapter for List<ChatTemplate>. fromJson loops over keys by their index in options, records a
 * null intro_templates as an error, and notes in a bit mask which list keys were seen. After the
 * object ends, it throws the collected errors together or builds the payload, filling absent lists
 * with empty lists. toJson writes the six keys in table order.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChatTemplatePayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ChatTemplatePayload>() {
    val options: JsonReader.Options = JsonReader.Options.of("custom_greeting",
            "intro_templates", "generic_confirmation", "no_customer_response", "almost_done",
            "fraud_prevention")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "greeting")
    /**
     * Both list adapters come from the same parameterized List<ChatTemplate> type and differ only
     * in the nullability declared for their values.
     */
    val listOfNullableEAdapter: JsonAdapter<List<ChatTemplate>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChatTemplate::class.java),
            emptySet(), "introTemplates")
    val nullableListOfNullableEAdapter: JsonAdapter<List<ChatTemplate>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChatTemplate::class.java),
            emptySet(), "genericConfirmation")

    override fun fromJson(reader: JsonReader): ChatTemplatePayload {
        // Problems are collected and reported together in a single exception
        var errors: Set<String?> = emptySet()
        var greeting: String? = null
        var introTemplates: List<ChatTemplate>? = null
        var genericConfirmation: List<ChatTemplate>? = null
        var noCustomerResponse: List<ChatTemplate>? = null
        var almostDone: List<ChatTemplate>? = null
        var fraudPreventionResponse: List<ChatTemplate>? = null
        // A set bit marks a list that did not appear in the JSON and defaults to empty
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // greeting has no mask bit: an absent key and a null value both give null.
                0 -> greeting = nullableStringAdapter.fromJson(reader)
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    // A present but null intro_templates is an error, unlike an absent key, which
                    // later becomes an empty list.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("introTemplates", "intro_templates",
                                reader).message
                    } else {
                        introTemplates = value
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // An explicit null here is kept as null; only an absent key is replaced by an
                    // empty list.
                    genericConfirmation = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    noCustomerResponse = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    almostDone = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    fraudPreventionResponse = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missing-property check follows, because every list gets a default when its key is
        // absent.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -63 is -1 with bits 0x2 through 0x20 cleared, so every list key appeared;
        // introTemplates!! cannot fail because a null value already threw.
        return if (mask0 == -63) {
            ChatTemplatePayload(
                    greeting = greeting,
                    introTemplates = introTemplates!!,
                    genericConfirmation = genericConfirmation,
                    noCustomerResponse = noCustomerResponse,
                    almostDone = almostDone,
                    fraudPreventionResponse = fraudPreventionResponse
            )
        } else {
            // For example, JSON with only intro_templates and almost_done clears 0x2 and 0x10,
            // leaving mask0 at -19, so the three other lists become empty and almost_done keeps
            // its parsed value, null included.
            ChatTemplatePayload(
                    greeting = greeting,
                    introTemplates = if ((mask0 and 0x2) != 0) emptyList() else introTemplates!!,
                    genericConfirmation = if ((mask0 and 0x4) != 0) emptyList() else genericConfirmation,
                    noCustomerResponse = if ((mask0 and 0x8) != 0) emptyList() else noCustomerResponse,
                    almostDone = if ((mask0 and 0x10) != 0) emptyList() else almostDone,
                    fraudPreventionResponse = if ((mask0 and 0x20) != 0) emptyList() else fraudPreventionResponse
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChatTemplatePayload?) {
        if (value == null) {
            // Null is refused here; wrapping this adapter with nullSafe() writes JSON null
            // instead.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("custom_greeting")
        nullableStringAdapter.toJson(writer, value.greeting)
        writer.name("intro_templates")
        listOfNullableEAdapter.toJson(writer, value.introTemplates)
        writer.name("generic_confirmation")
        nullableListOfNullableEAdapter.toJson(writer, value.genericConfirmation)
        writer.name("no_customer_response")
        nullableListOfNullableEAdapter.toJson(writer, value.noCustomerResponse)
        writer.name("almost_done")
        nullableListOfNullableEAdapter.toJson(writer, value.almostDone)
        writer.name("fraud_prevention")
        nullableListOfNullableEAdapter.toJson(writer, value.fraudPreventionResponse)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ChatTemplatePayload").append(')')
    }
}

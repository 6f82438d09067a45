/*
 * Converts PreferencePickerFlow to and from JSON with Moshi. The constructor resolves one delegate
 * adapter per property, and options fixes the key order that selectName indexes into. fromJson
 * reads a single JSON object, skips unknown keys and records every problem in errors instead of
 * stopping at the first. It throws one JsonDataException listing them all if any were found.
 * toJson writes all five keys in a fixed order, including the nullable ones.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PreferencePickerFlowJsonAdapter(moshi: Moshi) : JsonAdapter<PreferencePickerFlow>() {
    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * must follow this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
            "preferenceOptions",
            "customerSelectedPreference",
            "steps",
            "chatTemplates",
            "shoppingListItemCardPreferredOptionNote")
    val listOfNullableEAdapter: JsonAdapter<List<ItemAttributePreferenceOption>> = moshi.adapter(Types.newParameterizedType(List::class.java, ItemAttributePreferenceOption::class.java), emptySet(),
            "preferenceOptions")
    val nullableItemAttributePreferenceAdapter: JsonAdapter<ItemAttributePreference?> = moshi.adapter(ItemAttributePreference::class.java, emptySet(),
            "customerSelectedPreference")
    val listOfPreferencePickerFlowStepAdapter: JsonAdapter<List<PreferencePickerFlowStep>> = moshi.adapter(Types.newParameterizedType(List::class.java, PreferencePickerFlowStep::class.java), emptySet(), "steps")
    val nullableChatTemplatesAdapter: JsonAdapter<ChatTemplates?> = moshi.adapter(ChatTemplates::class.java, emptySet(),
            "chatTemplates")
    val nullableItemAttributePreferenceCalloutAdapter: JsonAdapter<ItemAttributePreferenceCallout?> = moshi.adapter(ItemAttributePreferenceCallout::class.java, emptySet(), "shoppingListItemCardPreferredOptionNote")
    override fun fromJson(reader: JsonReader): PreferencePickerFlow {
        // Errors are collected and reported together once the whole object has been read.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var preferenceOptions: List<ItemAttributePreferenceOption>? = null
        var customerSelectedPreference: ItemAttributePreference? = null
        var steps: List<PreferencePickerFlowStep>? = null
        var chatTemplates: ChatTemplates? = null
        var shoppingListItemCardPreferredOptionNote: ItemAttributePreferenceCallout? = null
        // These flags stop a key that was present but null from also being reported as missing
        // after the loop, so each bad field gives only one message.
        var invalidPreferenceOptions = false
        var invalidSteps = false
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value. A null seen at any
            // occurrence leaves its error in place even if a later occurrence is valid, so the
            // parse still fails.
            when (reader.selectName(options)) {
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        // unexpectedNull is used only for its message text here; the exception is
                        // thrown later, together with any other problems.
                        errors = errors + Util.unexpectedNull("preferenceOptions", "preferenceOptions", reader).message
                        invalidPreferenceOptions = true
                    } else {
                        preferenceOptions = value
                    }
                }
                // customerSelectedPreference, chatTemplates and the callout note are optional, so
                // a null or absent value is simply kept as null.
                1 -> customerSelectedPreference = nullableItemAttributePreferenceAdapter.fromJson(reader)
                2 -> {
                    val value = listOfPreferencePickerFlowStepAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("steps", "steps", reader).message
                        invalidSteps = true
                    } else {
                        steps = value
                    }
                }

                3 -> chatTemplates = nullableChatTemplatesAdapter.fromJson(reader)
                4 -> shoppingListItemCardPreferredOptionNote = nullableItemAttributePreferenceCalloutAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so skipName is needed first;
                    // skipValue then discards the whole value, scalar or nested, so the loop
                    // resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required list that never appeared stays null without its invalid flag set, which is
        // how an absent key is told apart from an explicit null.
        if (!invalidPreferenceOptions && preferenceOptions == null) {
            errors = errors + Util.missingProperty("preferenceOptions", "preferenceOptions", reader).message
        }
        if (!invalidSteps && steps == null) {
            errors = errors + Util.missingProperty("steps", "steps", reader).message
        }
        // Because errors is a Set, identical messages collapse. For example, JSON with steps set
        // to null and no preferenceOptions key yields two lines, one for each field.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both !! are sound at this point: an empty error set means neither list was null and
        // neither was missing.
        return PreferencePickerFlow(
                preferenceOptions = preferenceOptions!!,
                customerSelectedPreference = customerSelectedPreference,
                steps = steps!!,
                chatTemplates = chatTemplates,
                shoppingListItemCardPreferredOptionNote = shoppingListItemCardPreferredOptionNote)
    }

    /**
     * A null value is rejected rather than written, so callers that may hold null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PreferencePickerFlow?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preferenceOptions")
        listOfNullableEAdapter.toJson(writer, value.preferenceOptions)
        writer.name("customerSelectedPreference")
        nullableItemAttributePreferenceAdapter.toJson(writer, value.customerSelectedPreference)
        writer.name("steps")
        listOfPreferencePickerFlowStepAdapter.toJson(writer, value.steps)
        writer.name("chatTemplates")
        nullableChatTemplatesAdapter.toJson(writer, value.chatTemplates)
        writer.name("shoppingListItemCardPreferredOptionNote")
        nullableItemAttributePreferenceCalloutAdapter.toJson(writer, value.shoppingListItemCardPreferredOptionNote)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PreferencePickerFlow)"
    }
}

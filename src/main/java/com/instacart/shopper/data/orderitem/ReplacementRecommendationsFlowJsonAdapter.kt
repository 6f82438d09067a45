/*
 * Converts ReplacementRecommendationsFlow to and from JSON with Moshi, using per-field adapters
 * obtained once from the given Moshi instance. fromJson reads the object in a single pass,
 * matching names against options. It then checks the three required fields
 * (ratingProtectionEnabled, replacementItems and analyticsEventName) and throws one
 * JsonDataException naming each that is null or absent. Each list element is parsed by whatever
 * adapter Moshi supplies for ReplacementItemRow, so that element's own required-field rules apply.
 * toJson writes all seven fields in the same order as options.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReplacementRecommendationsFlowJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ReplacementRecommendationsFlow>() {

    /**
     * Position in this list is the number selectName returns and fromJson's when handles;
     * reordering names without renumbering the branches would put values in the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "description",
            "ratingProtectionEnabled", "replacementItems", "footer", "confirmationSheet",
            "analyticsEventName")

    /**
     * Shared by title and description, since both are optional strings.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "ratingProtectionEnabled")

    /**
     * The parameterized List<ReplacementItemRow> type makes Moshi build a collection adapter whose
     * elements go through the ReplacementItemRow adapter.
     */
    val listOfNullableEAdapter: JsonAdapter<List<ReplacementItemRow>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ReplacementItemRow::class.java), emptySet(), "replacementItems")

    val nullableButtonAdapter: JsonAdapter<Button?> =
            moshi.adapter(Button::class.java, emptySet(), "footer")

    val nullableConfirmationSheetAdapter: JsonAdapter<ConfirmationSheet?> =
            moshi.adapter(ConfirmationSheet::class.java, emptySet(), "confirmationSheet")

    val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "analyticsEventName")

    override fun fromJson(reader: JsonReader): ReplacementRecommendationsFlow {
        // Messages pile up here, so a payload lacking several required fields fails once with all
        // of them, joined by newlines.
        var __missingProperties: Set<String?> = emptySet()

        reader.beginObject()

        var title: String? = null
        var description: String? = null
        // Boxed and starting as null, so an absent key can be told apart from a parsed false.
        var ratingProtectionEnabled: Boolean? = null
        var replacementItems: List<ReplacementItemRow>? = null
        var footer: Button? = null
        var confirmationSheet: ConfirmationSheet? = null
        var analyticsEventName: String? = null
        // Set when a required property was present but null, so it is not also reported as missing.
        var invalidRatingProtectionEnabled = false
        var invalidReplacementItems = false
        var invalidAnalyticsEventName = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or the next read would treat it as a property
                    // name.
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        __missingProperties = __missingProperties +
                                Util.unexpectedNull("ratingProtectionEnabled",
                                        "ratingProtectionEnabled", reader).message
                        invalidRatingProtectionEnabled = true
                    } else {
                        ratingProtectionEnabled = value
                    }
                }
                3 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        __missingProperties = __missingProperties +
                                Util.unexpectedNull("replacementItems",
                                        "replacementItems", reader).message
                        invalidReplacementItems = true
                    } else {
                        // A later duplicate key overwrites this; an error recorded for an earlier
                        // null occurrence still stays in the set.
                        replacementItems = value
                    }
                }
                4 -> {
                    footer = nullableButtonAdapter.fromJson(reader)
                }
                5 -> {
                    confirmationSheet = nullableConfirmationSheetAdapter.fromJson(reader)
                }
                6 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        __missingProperties = __missingProperties +
                                Util.unexpectedNull("analyticsEventName",
                                        "analyticsEventName", reader).message
                        invalidAnalyticsEventName = true
                    } else {
                        analyticsEventName = value
                    }
                }
            }
        }
        reader.endObject()

        // These checks run after endObject, so every key has been seen. Example: {"title": "x"}
        // alone fails all three and throws with three missing-property lines.
        if (ratingProtectionEnabled == null && !invalidRatingProtectionEnabled) {
            __missingProperties = __missingProperties + Util.missingProperty("ratingProtectionEnabled",
                    "ratingProtectionEnabled", reader).message
        }
        if (replacementItems == null && !invalidReplacementItems) {
            __missingProperties = __missingProperties + Util.missingProperty("replacementItems",
                    "replacementItems", reader).message
        }
        if (analyticsEventName == null && !invalidAnalyticsEventName) {
            __missingProperties = __missingProperties + Util.missingProperty("analyticsEventName",
                    "analyticsEventName", reader).message
        }

        if (__missingProperties.isNotEmpty()) {
            throw JsonDataException(__missingProperties
                    .joinToString(separator = "\n"))
        }

        // The !! operators cannot throw here: each required field still null added a message, and
        // a non-empty set was thrown above.
        return ReplacementRecommendationsFlow(
                title = title,
                description = description,
                ratingProtectionEnabled = ratingProtectionEnabled!!,
                replacementItems = replacementItems!!,
                footer = footer,
                confirmationSheet = confirmationSheet,
                analyticsEventName = analyticsEventName!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ReplacementRecommendationsFlow?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Field order follows options. A null title, description, footer or confirmationSheet is
        // handed to its adapter, and whether the name stays in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("ratingProtectionEnabled")
        booleanAdapter.toJson(writer, value.ratingProtectionEnabled)
        writer.name("replacementItems")
        listOfNullableEAdapter.toJson(writer, value.replacementItems)
        writer.name("footer")
        nullableButtonAdapter.toJson(writer, value.footer)
        writer.name("confirmationSheet")
        nullableConfirmationSheetAdapter.toJson(writer, value.confirmationSheet)
        writer.name("analyticsEventName")
        stringAdapter.toJson(writer, value.analyticsEventName)
        writer.endObject()
    }

    /**
     * Names this adapter in debug output.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("ReplacementRecommendationsFlow")
                .append(')')
    }
}

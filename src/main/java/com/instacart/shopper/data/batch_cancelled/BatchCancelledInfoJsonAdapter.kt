/*
 * Reads and writes BatchCancelledInfo as a JSON object with nine snake_case keys, using one Moshi
 * adapter per value type. fromJson tracks required properties through null checks and per-key
 * flags, and tracks properties with constructor defaults through the bits of mask0. Errors from
 * explicit nulls and from missing required keys are gathered into one set and thrown together
 * before any object is built. When every defaulted key was present, the values go straight to the
 * constructor. Otherwise each absent one is replaced by the same default the data class declares.
 */
package com.instacart.shopper.data.batch_cancelled

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BatchCancelledInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatchCancelledInfo>() {
    /**
     * Index order here must match the when branches in fromJson; for the defaulted keys each index
     * also equals its bit in mask0, from id at bit 0 and cancellation_type at bit 1 to
     * secondary_cta at bit 5 through learn_more_deeplink at bit 8.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "cancellation_type", "title", "message", "primary_cta",
            "secondary_cta", "secondary_button_text", "learn_more_text", "learn_more_deeplink")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    private val cancellationTypeAdapter: JsonAdapter<BatchCancelledInfo.CancellationType> =
        moshi.adapter(BatchCancelledInfo.CancellationType::class.java, emptySet(),
            "cancellationType")

    /**
     * This string adapter is shared by title and message, which both must be non-null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val actionAdapter: JsonAdapter<BatchCancelledInfo.Action> =
        moshi.adapter(BatchCancelledInfo.Action::class.java, emptySet(), "primaryCta")

    /**
     * The nullable Action and String adapters can return null for a JSON null, and the optional
     * properties store that null without recording an error.
     */
    private val nullableActionAdapter: JsonAdapter<BatchCancelledInfo.Action?> =
        moshi.adapter(BatchCancelledInfo.Action::class.java, emptySet(), "secondaryCta")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "secondaryButtonText")

    override fun fromJson(reader: JsonReader): BatchCancelledInfo {
        // id is a primitive local, so whether it appeared is recorded by bit 0 of mask0 rather
        // than by a null.
        var id = -1L
        var cancellationType: BatchCancelledInfo.CancellationType? = null
        var title: String? = null
        var message: String? = null
        var primaryCta: BatchCancelledInfo.Action? = null
        var secondaryCta: BatchCancelledInfo.Action? = null
        var secondaryButtonText: String? = null
        var learnMoreText: String? = null
        var learnMoreDeeplink: String? = null
        // mask0 starts with every bit set, and reading a defaulted key clears that key's bit, so
        // any bit still set after the loop marks a key that was absent and whose default applies.
        var mask0 = -1
        var titleSet = false
        var messageSet = false
        var primaryCtaSet = false
        // Every problem found is collected so that all of them are reported together.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val idValue = longAdapter.fromJson(reader)
                    if (idValue == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message.orEmpty()
                    } else {
                        id = idValue
                    }
                    // Bit 0 is cleared even when the value was null, so a null id is reported as
                    // an unexpected null and is not treated as absent.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    val typeValue = cancellationTypeAdapter.fromJson(reader)
                    if (typeValue == null) {
                        errors = errors + Util.unexpectedNull(
                            "cancellationType",
                            "cancellation_type",
                            reader
                        ).message.orEmpty()
                    } else {
                        cancellationType = typeValue
                    }
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message.orEmpty()
                        titleSet = true
                    }
                }
                3 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        errors = errors + Util.unexpectedNull("message", "message", reader).message.orEmpty()
                        messageSet = true
                    }
                }
                4 -> {
                    primaryCta = actionAdapter.fromJson(reader)
                    if (primaryCta == null) {
                        errors = errors + Util.unexpectedNull("primaryCta", "primary_cta", reader).message.orEmpty()
                        primaryCtaSet = true
                    }
                }
                5 -> {
                    secondaryCta = nullableActionAdapter.fromJson(reader)
                    // An explicit null for secondary_cta clears bit 5 and stores null, which gives
                    // the same result as leaving the key out.
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    secondaryButtonText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    learnMoreText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    learnMoreDeeplink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (title == null && !titleSet) {
            errors = errors + Util.missingProperty("title", "title", reader).message.orEmpty()
        }
        if (message == null && !messageSet) {
            errors = errors + Util.missingProperty("message", "message", reader).message.orEmpty()
        }
        // Title, message and primary_cta have no defaults, so each needs its own missing check;
        // the Set flags stop a key that was present as null from also being reported as missing.
        if (primaryCta == null && !primaryCtaSet) {
            errors = errors + Util.missingProperty("primaryCta", "primary_cta", reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xFFFFFE1C is all ones with bits 0, 1, 5, 6, 7 and 8 cleared, the state reached only
        // when all six defaulted keys were read. Example: a payload with only title, message,
        // primary_cta and cancellation_type ends with mask0 at 0xFFFFFFFD, so the other branch
        // runs, setting id to -1L and the four optional fields to null.
        if (mask0 == 0xFFFFFE1C.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BatchCancelledInfo(
                id = id,
                cancellationType = cancellationType!!,
                title = title!!,
                message = message!!,
                primaryCta = primaryCta!!,
                secondaryCta = secondaryCta,
                secondaryButtonText = secondaryButtonText,
                learnMoreText = learnMoreText,
                learnMoreDeeplink = learnMoreDeeplink
            )
        } else {
            // Parameters that were absent take their default values
            return BatchCancelledInfo(
                id = if ((mask0 and 0x1) != 0) -1L else id,
                cancellationType = if ((mask0 and 0x2) != 0) {
                    // Bit 1 still set means cancellation_type was absent, so INACTIVITY is used,
                    // just as in the data class default.
                    BatchCancelledInfo.CancellationType.INACTIVITY
                } else {
                    cancellationType!!
                },
                title = title!!,
                message = message!!,
                primaryCta = primaryCta!!,
                secondaryCta = if ((mask0 and 0x20) != 0) null else secondaryCta,
                secondaryButtonText = if ((mask0 and 0x40) != 0) null else secondaryButtonText,
                learnMoreText = if ((mask0 and 0x80) != 0) null else learnMoreText,
                learnMoreDeeplink = if ((mask0 and 0x100) != 0) null else learnMoreDeeplink
            )
        }
    }

    /**
     * Keys are written in the same order as the options list, and each value goes through the same
     * adapter that reads it.
     */
    override fun toJson(writer: JsonWriter, value: BatchCancelledInfo?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("cancellation_type")
        cancellationTypeAdapter.toJson(writer, value.cancellationType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("primary_cta")
        actionAdapter.toJson(writer, value.primaryCta)
        writer.name("secondary_cta")
        nullableActionAdapter.toJson(writer, value.secondaryCta)
        writer.name("secondary_button_text")
        nullableStringAdapter.toJson(writer, value.secondaryButtonText)
        writer.name("learn_more_text")
        nullableStringAdapter.toJson(writer, value.learnMoreText)
        writer.name("learn_more_deeplink")
        nullableStringAdapter.toJson(writer, value.learnMoreDeeplink)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("BatchCancelledInfo").append(')')
    }
}

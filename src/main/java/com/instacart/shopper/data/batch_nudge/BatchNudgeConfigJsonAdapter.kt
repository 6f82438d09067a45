/*
 * Converts BatchNudgeConfig to and from a JSON object of four longs, sharing one Long adapter.
 * fromJson starts each local at the data class default, overwrites it when its name appears, and
 * clears one bit of flag0 per name seen. A JSON null is recorded as an error; otherwise flag0
 * chooses between passing all four values straight through and falling back to defaults. toJson
 * writes only the four stored values, so autocompleteBufferMinutes is not serialized and is
 * recomputed from the decoded buffer.
 */
package com.instacart.shopper.data.batch_nudge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [BatchNudgeConfig].
 */
public class BatchNudgeConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BatchNudgeConfig>() {
    /**
     * selectName returns the position here: 0 for first_delay through 3 for review_changes_delay,
     * or -1 for an unlisted name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_delay", "second_delay",
            "autocomplete_buffer", "review_changes_delay")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "firstDelaySeconds")

    public override fun fromJson(reader: JsonReader): BatchNudgeConfig {
        // Problems are collected and reported together after the whole object is read.
        var errors: Set<Throwable> = emptySet()
        // These start at the constructor defaults, so an absent property keeps its default on
        // either branch below.
        var firstDelaySeconds: Long? = 600L
        var secondDelaySeconds: Long? = 1_800L
        var autocompleteBufferSeconds: Long? = 300L
        var reviewChangesDelay: Long? = 120L
        // flag0 starts with every bit set; bits 0 to 3 are cleared when first_delay, second_delay,
        // autocomplete_buffer and review_changes_delay are seen.
        var flag0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    // A JSON null becomes an error, not a default, and the bit is still cleared
                    // because the name was present.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("firstDelaySeconds", "first_delay", reader)
                    } else {
                        firstDelaySeconds = value
                    }
                    flag0 = flag0 and 0xfffffffe.toInt()
                }
                1 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("secondDelaySeconds", "second_delay", reader)
                    } else {
                        secondDelaySeconds = value
                    }
                    flag0 = flag0 and 0xfffffffd.toInt()
                }
                2 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("autocompleteBufferSeconds", "autocomplete_buffer",
                                reader)
                    } else {
                        autocompleteBufferSeconds = value
                    }
                    flag0 = flag0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("reviewChangesDelay", "review_changes_delay", reader)
                    } else {
                        reviewChangesDelay = value
                    }
                    flag0 = flag0 and 0xfffffff7.toInt()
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
        // flag0 equals 0xfffffff0 only when all four low bits are cleared; JSON with just
        // first_delay leaves it at 0xfffffffe and takes the else branch.
        if (flag0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are provided, invoke the constructor.
            return BatchNudgeConfig(
                firstDelaySeconds = firstDelaySeconds!!,
                secondDelaySeconds = secondDelaySeconds!!,
                autocompleteBufferSeconds = autocompleteBufferSeconds!!,
                reviewChangesDelay = reviewChangesDelay!!
            )
        } else {
            // Absent properties still hold their initial values, so these fallbacks give the same
            // defaults, such as 300 for a missing autocomplete_buffer.
            return BatchNudgeConfig(
                firstDelaySeconds = firstDelaySeconds ?: 600L,
                secondDelaySeconds = secondDelaySeconds ?: 1_800L,
                autocompleteBufferSeconds = autocompleteBufferSeconds ?: 300L,
                reviewChangesDelay = reviewChangesDelay ?: 120L
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: BatchNudgeConfig?) {
        // A null value throws instead of being written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("first_delay")
        longAdapter.toJson(writer, value.firstDelaySeconds)

        writer.name("second_delay")
        longAdapter.toJson(writer, value.secondDelaySeconds)

        writer.name("autocomplete_buffer")
        longAdapter.toJson(writer, value.autocompleteBufferSeconds)

        writer.name("review_changes_delay")
        longAdapter.toJson(writer, value.reviewChangesDelay)

        writer.endObject()
    }

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BatchNudgeConfig").append(')')
    }
}

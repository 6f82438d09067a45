/*
 * Converts ISEarningBatch to and from a JSON object whose snake_case keys map to its seven
 * properties. fromJson walks the object once, matches each key by its index in options, reads the
 * value with the adapter for its type and clears that key's bit in a mask. Null values for
 * required properties are gathered into one JsonDataException, and absent keys are then found from
 * the bits still set. toJson writes all seven keys back in a fixed order with the same adapters,
 * so its output holds every key fromJson requires.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

/**
 * Reads and writes ISEarningBatch. Keys absent from the JSON, other than description, fail the
 * read, as do keys present with a null value.
 */
class ISEarningBatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISEarningBatch>() {
    /**
     * The position of each name here is the index selectName returns, which the when branches in
     * fromJson match on; reordering the names breaks that mapping and the mask bits tied to it.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "title",
        "subtitle", "description", "amount", "has_peak_boost", "is_pending")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "id")

    /**
     * Shared by title, subtitle and amount, which are all non-null strings.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * Kept apart from stringAdapter because description is the one property allowed to be null.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Shared by hasPeakBoost and isPending.
     */
    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasPeakBoost")

    override fun fromJson(reader: JsonReader): ISEarningBatch {
        // These start values are never returned; the mask fails the read when a key is absent.
        var id: Long? = 0L
        var title: String? = null
        var subtitle: String? = null
        var description: String? = null
        var amount: String? = null
        var hasPeakBoost: Boolean? = false
        var isPending: Boolean? = false
        // A bit stays set while its property is absent, so the read fails for it.
        var mask = -1
        // Null values are collected and reported together after the object is read.
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there; a
            // repeated key simply overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // The name and then its value must both be skipped, or the next hasNext call
                    // would find the reader between a name and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.longAdapter.fromJson(reader)
                    if (id == null) {
                        errors = errors + Util.unexpectedNull(
                            "id", "id",
                            reader
                        ).message.orEmpty()
                    }

                    // -2 clears the bit of value 1. Each branch clears its own bit even when the
                    // value was null, because the error set already fails the read in that case.
                    mask = mask and -2
                }
                1 -> {
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null) {
                        errors = errors + Util.unexpectedNull(
                            "title",
                            "title",
                            reader
                        ).message.orEmpty()
                    }

                    mask = mask and -3
                }
                2 -> {
                    subtitle = this.stringAdapter.fromJson(reader)
                    if (subtitle == null) {
                        errors = errors + Util.unexpectedNull(
                            "subtitle",
                            "subtitle",
                            reader
                        ).message.orEmpty()
                    }

                    mask = mask and -5
                }
                3 -> {
                    // description is nullable, so a null value is not an error.
                    description = this.nullableStringAdapter.fromJson(reader)
                }
                // The bit of value 8 belongs to description and is never cleared, which is why the
                // full-match mask below is -120 and not -128.
                4 -> {
                    amount = this.stringAdapter.fromJson(reader)
                    if (amount == null) {
                        errors = errors + Util.unexpectedNull(
                            "amount", "amount",
                            reader
                        ).message.orEmpty()
                    }

                    mask = mask and -17
                }
                5 -> {
                    hasPeakBoost = this.booleanAdapter.fromJson(reader)
                    if (hasPeakBoost == null) {
                        errors = errors + Util.unexpectedNull(
                            "hasPeakBoost",
                            "has_peak_boost", reader
                        ).message.orEmpty()
                    }

                    mask = mask and -33
                }
                6 -> {
                    isPending = this.booleanAdapter.fromJson(reader)
                    if (isPending == null) {
                        errors = errors + Util.unexpectedNull(
                            "isPending", "is_pending",
                            reader
                        ).message.orEmpty()
                    }

                    mask = mask and -65
                }
            }
        }
        reader.endObject()
        // This check runs before the mask checks, so the !! calls below never meet a null read
        // from a present key, and null values are reported ahead of absent keys when both occur.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -120 is -1 with bits 1, 2, 4, 16, 32 and 64 cleared (-1 - 119), so every required key
        // was present.
        if (mask == -120) {
            // Every required bit is clear here, so each !! holds a value read from the JSON.
            return ISEarningBatch(
                id!!,
                title!!,
                subtitle!!,
                description,
                amount!!,
                hasPeakBoost!!,
                isPending!!
            )
        }
        // A set bit means the key was absent. For example, if only title was read, mask is -3, so
        // the read fails on the first absent key, id.
        return ISEarningBatch(
            if ((mask and 1) == 0) id!! else throw Util.missingProperty("id", "id", reader),
            if ((mask and 2) == 0) title!! else throw Util.missingProperty("title", "title", reader),
            if ((mask and 4) == 0) subtitle!! else throw Util.missingProperty("subtitle", "subtitle", reader),
            description,
            if ((mask and 16) == 0) amount!! else throw Util.missingProperty("amount", "amount", reader),
            if ((mask and 32) == 0) hasPeakBoost!! else throw Util.missingProperty("hasPeakBoost", "has_peak_boost", reader),
            if ((mask and 64) == 0) isPending!! else throw Util.missingProperty("isPending", "is_pending", reader)
        )
    }

    /**
     * A null batch is rejected rather than written as JSON null; description goes through
     * nullableStringAdapter so its null value is accepted.
     */
    override fun toJson(writer: JsonWriter, value_: ISEarningBatch?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.name("has_peak_boost")
        booleanAdapter.toJson(writer, value_.hasPeakBoost)
        writer.name("is_pending")
        booleanAdapter.toJson(writer, value_.isPending)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ISEarningBatch)"
    }
}

/*
 * Converts BatchClientSettings to and from a JSON object keyed by the Kotlin property names.
 * fromJson accepts keys in any order by matching them against an index, hands each value to an
 * adapter fetched from Moshi once at construction, records seen properties in a bitmask and then
 * chooses between a direct constructor call and one that fills in empty sets. toJson writes all
 * five properties in a fixed order, empty sets included.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class BatchClientSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatchClientSettings>() {
    /**
     * Positions here are the branch numbers in fromJson, so 0 is seenEducations and 4 is
     * isItemSubOptionsEnabled; reordering these names would route values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seenEducations",
        "bohPromptOrderIdsChecked", "updatedEarningsShown", "deliveriesWithPreparedBags",
        "isItemSubOptionsEnabled")

    /**
     * Shared by seenEducations and bohPromptOrderIdsChecked, which have the same Set<String> type.
     */
    private val setOfNullableEAdapter: JsonAdapter<Set<String>> = moshi.adapter<Set<String>>(Types.newParameterizedType(Set::class.java, String::class.java), emptySet<Annotation>(), "seenEducations")

    /**
     * Uses the primitive boolean type and serves both flag properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "updatedEarningsShown")

    /**
     * Set elements are boxed, so the element type is the object form of Long.
     */
    private val setOfLongAdapter: JsonAdapter<Set<Long>> = moshi.adapter<Set<Long>>(Types.newParameterizedType(Set::class.java, Long::class.javaObjectType), emptySet<Annotation>(), "deliveriesWithPreparedBags")

    override fun toString(): String = "GeneratedJsonAdapter($CLASS_NAME)"

    override fun fromJson(reader: JsonReader): BatchClientSettings {
        // Null values are collected and reported together once the object has been read.
        var errors: Set<String> = emptySet()
        // A null local means the property has not been seen; the fallback branch replaces any
        // still-null set with an empty one.
        var seenEducations: Set<String>? = null
        var bohPromptOrderIdsChecked: Set<String>? = null
        // Flags start false like the constructor defaults, so an absent flag needs no fallback.
        var updatedEarningsShown = false
        var deliveriesWithPreparedBags: Set<Long>? = null
        var isItemSubOptionsEnabled = false
        // Each branch clears one bit when its property is seen: bit 0 is seenEducations, bit 1
        // bohPromptOrderIdsChecked, bit 2 updatedEarningsShown and bit 3
        // deliveriesWithPreparedBags, bit 4 isItemSubOptionsEnabled. All five seen leaves 0xffffffe0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both name and value skipped so the loop can move on to the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key is read again, and the later value replaces the earlier one.
                    val result = setOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("seenEducations", "seenEducations", reader).message.orEmpty()
                    } else {
                        seenEducations = result
                    }
                    // The bit is cleared even when the value was null; the error collected above
                    // then throws before the mask is consulted.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    val result = setOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("bohPromptOrderIdsChecked", "bohPromptOrderIdsChecked", reader).message.orEmpty()
                    } else {
                        bohPromptOrderIdsChecked = result
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("updatedEarningsShown", "updatedEarningsShown", reader).message.orEmpty()
                    } else {
                        updatedEarningsShown = result
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val result = setOfLongAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("deliveriesWithPreparedBags", "deliveriesWithPreparedBags", reader).message.orEmpty()
                    } else {
                        deliveriesWithPreparedBags = result
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("isItemSubOptionsEnabled", "isItemSubOptionsEnabled", reader).message.orEmpty()
                    } else {
                        isItemSubOptionsEnabled = result
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Throwing here keeps null values from ever reaching the constructor; errors is a set, so
        // identical messages appear once, and the rest are joined one per line.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Example: JSON holding only "updatedEarningsShown" leaves the mask at 0xfffffffb, so the
        // fallback builds empty sets. In this branch all five were read non-null, so the !! cannot
        // throw.
        return if (mask0 == 0xffffffe0.toInt()) {
            BatchClientSettings(seenEducations!!, bohPromptOrderIdsChecked!!, updatedEarningsShown, deliveriesWithPreparedBags!!, isItemSubOptionsEnabled)
        } else {
            // Properties absent from the JSON fall back to their defaults.
            BatchClientSettings(
                seenEducations ?: emptySet(),
                bohPromptOrderIdsChecked ?: emptySet(),
                updatedEarningsShown,
                deliveriesWithPreparedBags ?: emptySet(),
                isItemSubOptionsEnabled
            )
        }
    }

    /**
     * Writes every property, so output always has all five keys regardless of which were present
     * when read.
     */
    override fun toJson(writer: JsonWriter, value: BatchClientSettings?) {
        // Null input is rejected instead of writing a JSON null; the message points to nullSafe
        // for callers that need null support.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seenEducations")
        setOfNullableEAdapter.toJson(writer, value.seenEducations)
        writer.name("bohPromptOrderIdsChecked")
        setOfNullableEAdapter.toJson(writer, value.bohPromptOrderIdsChecked)
        writer.name("updatedEarningsShown")
        booleanAdapter.toJson(writer, value.updatedEarningsShown)
        writer.name("deliveriesWithPreparedBags")
        setOfLongAdapter.toJson(writer, value.deliveriesWithPreparedBags)
        writer.name("isItemSubOptionsEnabled")
        booleanAdapter.toJson(writer, value.isItemSubOptionsEnabled)
        writer.endObject()
    }

    companion object {
        private const val CLASS_NAME: String = "BatchClientSettings"
    }
}

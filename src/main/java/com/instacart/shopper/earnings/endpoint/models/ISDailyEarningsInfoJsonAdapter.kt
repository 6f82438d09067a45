/*
 * Converts ISDailyEarningsInfo to and from a JSON object with Moshi, mapping snake_case keys onto
 * its six properties. fromJson reads the object once and looks up each key's index in options to
 * pick a cached adapter for that value type. It records which keys appeared in a bitmask and
 * collects null-value errors, then throws them all together after the object ends. toJson writes
 * the same six keys, in the same order, through the same adapters. The adapters are built once
 * from the Moshi instance passed to the constructor, and every call reuses them.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ISDailyEarningsInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<ISDailyEarningsInfo>(){
    /**
     * The order of these keys fixes the index that selectName returns, so when-branches 0 to 5 and
     * the mask bits they clear must follow it.
     */
    val options: JsonReader.Options = JsonReader.Options.of("batches", "total_amount_currency",
            "total_amount_cents", "total_amount", "daily_summary", "details_summary")

    /**
     * Used for both reading and writing "batches"; each element is handled by the ISEarningBatch
     * adapter that Moshi supplies.
     */
    val nullableListOfNullableEAdapter: JsonAdapter<List<ISEarningBatch>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ISEarningBatch::class.java),
                    emptySet(), "batches")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "totalAmountCurrency")

    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "totalAmountCents")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "totalAmount")

    /**
     * Shared by daily_summary and details_summary, since both hold an EarningsSection.
     */
    val nullableEarningsSectionAdapter: JsonAdapter<EarningsSection?> =
            moshi.adapter(EarningsSection::class.java, emptySet(), "dailySection")

    override fun fromJson(reader: JsonReader): ISDailyEarningsInfo {
        var batches: List<ISEarningBatch>? = null
        var totalAmountCurrency: String? = null
        var totalAmountCents: Int = 0
        var totalAmount: String? = null
        var dailySection: EarningsSection? = null
        var detailsSection: EarningsSection? = null
        // Starts with every bit set; branch n clears bit n, so any of the low six bits still set
        // marks a key that never appeared.
        var mask0 = -1
        var _missingProperties = emptySet<String?>()
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and its name and value are skipped so the reader stays
            // aligned for the next key.
            when (reader.selectName(options)) {
                0 -> {
                    batches = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    totalAmountCurrency = stringAdapter.fromJson(reader)
                    if (totalAmountCurrency == null) {
                        _missingProperties = _missingProperties + Util.unexpectedNull("totalAmountCurrency",
                                "total_amount_currency", reader).message
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A null cents value is recorded as an error, and 0 is stored only so the loop
                    // can continue; the exception thrown below discards it.
                    totalAmountCents = intAdapter.fromJson(reader) ?: run {
                        _missingProperties = _missingProperties + Util.unexpectedNull("totalAmountCents",
                                "total_amount_cents", reader).message
                        0
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    totalAmount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    dailySection = nullableEarningsSectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    detailsSection = nullableEarningsSectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throwing here, after endObject, lets one exception list every null value found in the
        // object, one per line.
        if (_missingProperties.size != 0) {
            throw JsonDataException(_missingProperties.joinToString("\n"))
        }
        // With all six keys present the mask is 0xffffffc0. If, for example, total_amount_currency
        // is omitted, bit 1 stays set (0xffffffc2) and the second branch runs; the currency
        // becomes "", and an absent total_amount_cents stays 0.
        return if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ISDailyEarningsInfo(
                    batches,
                    totalAmountCurrency!!,
                    totalAmountCents,
                    totalAmount,
                    dailySection,
                    detailsSection
            )
        } else {
            // Some parameters are absent; each absent one takes its default
            ISDailyEarningsInfo(
                    batches,
                    totalAmountCurrency ?: "",
                    totalAmountCents,
                    totalAmount,
                    dailySection,
                    detailsSection
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ISDailyEarningsInfo?) {
        // A null root value is rejected rather than written; callers that need null output wrap
        // this adapter with nullSafe(), as the message says.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names all six keys in a fixed order, matching the names in options.
        writer.beginObject()
        writer.name("batches")
        nullableListOfNullableEAdapter.toJson(writer, value.batches)
        writer.name("total_amount_currency")
        stringAdapter.toJson(writer, value.totalAmountCurrency)
        writer.name("total_amount_cents")
        intAdapter.toJson(writer, value.totalAmountCents)
        writer.name("total_amount")
        nullableStringAdapter.toJson(writer, value.totalAmount)
        writer.name("daily_summary")
        nullableEarningsSectionAdapter.toJson(writer, value.dailySection)
        writer.name("details_summary")
        nullableEarningsSectionAdapter.toJson(writer, value.detailsSection)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ISDailyEarningsInfo").append(')')
    }
}

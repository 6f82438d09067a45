/*
 * Reads and writes EarningsAdjustmentProgressBar JSON, using one shared Double adapter for both
 * amounts. fromJson clears a mask0 bit for each key it sees and gathers JSON nulls as errors, then
 * throws them together once the object ends. Keys that never appeared take 0.0 from the fallback
 * constructor call.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class EarningsAdjustmentProgressBarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EarningsAdjustmentProgressBar>() {

    private val options: JsonReader.Options = JsonReader.Options.of("batch_payment", "guaranteed_minimum")

    public override fun fromJson(reader: JsonReader): EarningsAdjustmentProgressBar? {
        var errors: Set<Throwable> = emptySet()
        // These 0.0 start values are never passed on directly: an absent key leaves its bit set,
        // and the fallback call supplies 0.0 itself.
        var batchPayment: Double? = 0.0
        var guaranteedMinimum: Double? = 0.0
        // Bit 0 tracks batch_payment and bit 1 tracks guaranteed_minimum; a cleared bit means the
        // key was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    batchPayment = doubleAdapter.fromJson(reader)
                    if (batchPayment == null) {
                        errors = errors + Util.unexpectedNull("batchPayment", "batch_payment",
                                reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    guaranteedMinimum = doubleAdapter.fromJson(reader)
                    if (guaranteedMinimum == null) {
                        errors = errors + Util.unexpectedNull("guaranteedMinimum", "guaranteed_minimum",
                                reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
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
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were present. For
        // {"batch_payment": 12.5}, mask0 ends at 0xfffffffe, the fallback runs, batchPayment is
        // 12.5 and guaranteedMinimum is 0.0.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EarningsAdjustmentProgressBar(
                batchPayment = batchPayment as Double,
                guaranteedMinimum = guaranteedMinimum as Double)
        }
        // Properties missing from the JSON take their default values
        return EarningsAdjustmentProgressBar(
            batchPayment = if ((mask0 and 0x00000001) != 0) 0.0 else batchPayment as Double,
            guaranteedMinimum = if ((mask0 and 0x00000002) != 0) 0.0 else guaranteedMinimum as Double)
    }

    /**
     * Shared by both fields; the "batchPayment" label only names the property in Moshi's lookup
     * error messages.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, kotlin.collections.emptySet(),
            "batchPayment")

    /**
     * A null root throws; both keys are always written, in option order.
     */
    public override fun toJson(writer: JsonWriter, value: EarningsAdjustmentProgressBar?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_payment")
        doubleAdapter.toJson(writer, value.batchPayment)
        writer.name("guaranteed_minimum")
        doubleAdapter.toJson(writer, value.guaranteedMinimum)
        writer.endObject()
    }

    public override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("EarningsAdjustmentProgressBar").append(')')
        }
}

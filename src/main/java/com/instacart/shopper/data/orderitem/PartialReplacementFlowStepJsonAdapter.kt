/*
 * Converts JSON objects to and from PartialReplacementFlowStep with Moshi, covering four nested
 * flow objects that are all optional. The constructor resolves one adapter per property from the
 * supplied Moshi instance. fromJson matches each key against the options table and passes the
 * value to the matching adapter, and toJson writes the four names in a fixed order through the
 * same adapters. Every property may be absent or null, so a missing key never makes the read fail.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class PartialReplacementFlowStepJsonAdapter(moshi: Moshi) :
    JsonAdapter<PartialReplacementFlowStep>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * numbered branches in fromJson; any key not listed yields -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "partialReplacementIntroductionFlow", "replacementRecommendationsFlow", "refundFlow",
        "selectReplacementOptionsFlow")

    /**
     * Each property adapter is resolved once, at construction, and then reused for every call; its
     * type is nullable, so a JSON null in that slot reads back as null.
     */
    val nullablePartialReplacementIntroductionFlowAdapter: JsonAdapter<PartialReplacementIntroductionFlow?> =
        moshi.adapter(PartialReplacementIntroductionFlow::class.java, emptySet(),
            "partialReplacementIntroductionFlow")

    val nullableReplacementRecommendationsFlowAdapter: JsonAdapter<ReplacementRecommendationsFlow?> =
        moshi.adapter(ReplacementRecommendationsFlow::class.java, emptySet(),
            "replacementRecommendationsFlow")

    val nullableRefundFlowAdapter: JsonAdapter<RefundFlow?> =
        moshi.adapter(RefundFlow::class.java, emptySet(), "refundFlow")

    val nullableSelectReplacementOptionsFlowAdapter: JsonAdapter<SelectReplacementOptionsFlow?> =
        moshi.adapter(SelectReplacementOptionsFlow::class.java, emptySet(),
            "selectReplacementOptionsFlow")

    /**
     * An absent key leaves its variable at null. A key that repeats in the object is read again,
     * and the later value replaces the earlier one. Example: {"refundFlow": {...}, "extra": 1}
     * sets refundFlow, skips extra and leaves the other three flows null.
     */
    override fun fromJson(reader: JsonReader): PartialReplacementFlowStep {
        val errors: Set<Throwable> = emptySet()
        var partialReplacementIntroductionFlow: PartialReplacementIntroductionFlow? = null
        var replacementRecommendationsFlow: ReplacementRecommendationsFlow? = null
        var refundFlow: RefundFlow? = null
        var selectReplacementOptionsFlow: SelectReplacementOptionsFlow? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> partialReplacementIntroductionFlow =
                    nullablePartialReplacementIntroductionFlowAdapter.fromJson(reader)
                1 -> replacementRecommendationsFlow =
                    nullableReplacementRecommendationsFlowAdapter.fromJson(reader)
                2 -> refundFlow = nullableRefundFlowAdapter.fromJson(reader)
                3 -> selectReplacementOptionsFlow =
                    nullableSelectReplacementOptionsFlowAdapter.fromJson(reader)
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
        return PartialReplacementFlowStep(
            partialReplacementIntroductionFlow = partialReplacementIntroductionFlow,
            replacementRecommendationsFlow = replacementRecommendationsFlow,
            refundFlow = refundFlow,
            selectReplacementOptionsFlow = selectReplacementOptionsFlow
        )
    }

    /**
     * Writes all four names in the same order on every call, and hands a null property to its
     * adapter as null instead of leaving the name out.
     */
    override fun toJson(writer: JsonWriter, value: PartialReplacementFlowStep?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("partialReplacementIntroductionFlow")
        nullablePartialReplacementIntroductionFlowAdapter.toJson(writer,
            value.partialReplacementIntroductionFlow)
        writer.name("replacementRecommendationsFlow")
        nullableReplacementRecommendationsFlowAdapter.toJson(writer,
            value.replacementRecommendationsFlow)
        writer.name("refundFlow")
        nullableRefundFlowAdapter.toJson(writer, value.refundFlow)
        writer.name("selectReplacementOptionsFlow")
        nullableSelectReplacementOptionsFlowAdapter.toJson(writer,
            value.selectReplacementOptionsFlow)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PartialReplacementFlowStep)"
    }
}

/*
 * Converts UnfoundFlowStep to and from a JSON object of five optional keys, each handled by a
 * nullable adapter for its own type taken from the given Moshi. fromJson reads keys in any order
 * and leaves any absent or null key as null, so an empty object decodes to a step whose five
 * fields are all null. toJson names all five keys in declaration order and passes each field, null
 * or not, to its adapter.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnfoundFlowStepJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnfoundFlowStep>() {
    /**
     * Position in this list is the index selectName returns, so the when branches below depend on
     * this order; reordering names without renumbering the branches would put values into the
     * wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("unfoundPrompt", "orientationPrompt",
        "replacementRecommendationsFlow", "refundFlow", "selectReplacementOptionsFlow")

    val nullableUnfoundPromptAdapter: JsonAdapter<UnfoundPrompt?> =
        moshi.adapter(UnfoundPrompt::class.java, emptySet(), "unfoundPrompt")

    val nullableOrientationPromptAdapter: JsonAdapter<OrientationPrompt?> =
        moshi.adapter(OrientationPrompt::class.java, emptySet(), "orientationPrompt")

    val nullableReplacementRecommendationsFlowAdapter:
            JsonAdapter<ReplacementRecommendationsFlow?> = moshi.adapter(ReplacementRecommendationsFlow::class.java,
        emptySet(), "replacementRecommendationsFlow")

    val nullableRefundFlowAdapter: JsonAdapter<RefundFlow?> =
        moshi.adapter(RefundFlow::class.java, emptySet(), "refundFlow")

    val nullableSelectReplacementOptionsFlowAdapter: JsonAdapter<SelectReplacementOptionsFlow?> =
        moshi.adapter(SelectReplacementOptionsFlow::class.java, emptySet(), "selectReplacementOptionsFlow")


    /**
     * No field is required here, so there are no set-flags; a key repeated in the object simply
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): UnfoundFlowStep? {
        var unfoundPrompt: UnfoundPrompt? = null
        var orientationPrompt: OrientationPrompt? = null
        var replacementRecommendationsFlow: ReplacementRecommendationsFlow? = null
        var refundFlow: RefundFlow? = null
        var selectReplacementOptionsFlow: SelectReplacementOptionsFlow? = null

        var missingProperty: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    unfoundPrompt = nullableUnfoundPromptAdapter.fromJson(reader)
                }

                1 -> {
                    orientationPrompt = nullableOrientationPromptAdapter.fromJson(reader)
                }

                2 -> {
                    replacementRecommendationsFlow = nullableReplacementRecommendationsFlowAdapter.fromJson(reader)
                }

                3 -> {
                    refundFlow = nullableRefundFlowAdapter.fromJson(reader)
                }

                4 -> {
                    selectReplacementOptionsFlow = nullableSelectReplacementOptionsFlowAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unrecognized keys are skipped with their whole value, including nested
                    // objects, so they never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString(separator = "\n"))
        }
        // Arguments are positional and must follow the constructor's declared order: prompt,
        // orientation, recommendations, refund, replacement options.
        return UnfoundFlowStep(unfoundPrompt, orientationPrompt, replacementRecommendationsFlow, refundFlow,
            selectReplacementOptionsFlow)
    }

    /**
     * A null step is rejected instead of being written as JSON null, while null fields inside a
     * step go on to their nullable adapters.
     */
    override fun toJson(writer: JsonWriter, step: UnfoundFlowStep?) {
        if (step == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unfoundPrompt")
        nullableUnfoundPromptAdapter.toJson(writer, step.unfoundPrompt)

        writer.name("orientationPrompt")
        nullableOrientationPromptAdapter.toJson(writer, step.orientationPrompt)

        writer.name("replacementRecommendationsFlow")
        nullableReplacementRecommendationsFlowAdapter.toJson(writer, step.replacementRecommendationsFlow)

        writer.name("refundFlow")
        nullableRefundFlowAdapter.toJson(writer, step.refundFlow)

        writer.name("selectReplacementOptionsFlow")
        nullableSelectReplacementOptionsFlowAdapter.toJson(writer, step.selectReplacementOptionsFlow)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"UnfoundFlowStep"})"
}

/*
 * Converts UnfoundFlow to and from a JSON object with two required keys, handing the version and
 * the step list to adapters taken from the given Moshi. fromJson reads the object once, matching
 * keys by index against options, and gathers every problem into one message set before throwing;
 * toJson names both keys in fixed order. Because a missing or null key is fatal, a decoded
 * UnfoundFlow always holds both values.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.UnfoundFlowVersion

class UnfoundFlowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnfoundFlow>() {
    val options: JsonReader.Options = JsonReader.Options.of("unfoundFlowVersion", "unfoundFlowSteps")

    val unfoundFlowVersionAdapter: JsonAdapter<UnfoundFlowVersion> =
        moshi.adapter(UnfoundFlowVersion::class.java, emptySet(), "unfoundFlowVersion")

    /**
     * The parameterized List<UnfoundFlowStep> type makes Moshi return a list adapter that decodes
     * each element with the step adapter.
     */
    val listOfNullableEAdapter: JsonAdapter<List<UnfoundFlowStep>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UnfoundFlowStep::class.java), emptySet(),
        "unfoundFlowSteps")

    override fun fromJson(reader: JsonReader): UnfoundFlow? {
        var unfoundFlowVersion: UnfoundFlowVersion? = null
        var unfoundFlowSteps: List<UnfoundFlowStep>? = null
        // These flags are set only when a key was present but null, so the check after the loop
        // does not add a second, missing-key message for that field.
        var unfoundFlowVersionSet = false
        var unfoundFlowStepsSet = false

        // Errors collect here so that one exception lists every bad field; an empty object gives
        // two missing-property messages joined by a newline.
        var missingProperty: Set<String?> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    unfoundFlowVersion = unfoundFlowVersionAdapter.fromJson(reader)
                    // A later duplicate key with a real value does not remove this message, so the
                    // decode still fails.
                    if (unfoundFlowVersion == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("unfoundFlowVersion",
                            "unfoundFlowVersion", reader).message
                        unfoundFlowVersionSet = true
                    }
                }

                1 -> {
                    unfoundFlowSteps = listOfNullableEAdapter.fromJson(reader)
                    if (unfoundFlowSteps == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("unfoundFlowSteps",
                            "unfoundFlowSteps", reader).message
                        unfoundFlowStepsSet = true
                    }
                }

                -1 -> {
                    // Unknown keys are consumed together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if ((!unfoundFlowVersionSet && unfoundFlowVersion == null)) {
            missingProperty = missingProperty + Util.missingProperty("unfoundFlowVersion", "unfoundFlowVersion",
                reader).message
        }
        if ((unfoundFlowSteps == null && !unfoundFlowStepsSet)) {
            missingProperty = missingProperty + Util.missingProperty("unfoundFlowSteps", "unfoundFlowSteps",
                reader).message
        }

        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString(separator = "\n"))
        }
        // The !! cannot fail here, because a null value already added a message and the throw
        // above fired.
        return UnfoundFlow(unfoundFlowVersion = unfoundFlowVersion!!,
            unfoundFlowSteps = unfoundFlowSteps!!)

    }

    override fun toJson(writer: JsonWriter, flow: UnfoundFlow?) {
        if (flow == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unfoundFlowVersion")
        unfoundFlowVersionAdapter.toJson(writer, flow.unfoundFlowVersion)

        writer.name("unfoundFlowSteps")
        listOfNullableEAdapter.toJson(writer, flow.unfoundFlowSteps)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"UnfoundFlow"})"
}

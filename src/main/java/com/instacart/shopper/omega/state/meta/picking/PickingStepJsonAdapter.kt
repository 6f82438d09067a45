/*
 * Reads and writes a PickingStep as a JSON object with integer keys current and total, both going
 * through one shared int adapter. fromJson gathers explicit nulls and absent keys into one error
 * set and throws a single JsonDataException listing them, so {"current":2} fails because total is
 * missing. Otherwise it returns the step. toJson writes both keys in a fixed order and rejects a
 * null step.
 */
package com.instacart.shopper.omega.state.meta.picking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PickingStepJsonAdapter(moshi: Moshi) : JsonAdapter<PickingStep>() {
    /**
     * Index 0 is current and index 1 is total in the when below, so the branch numbers depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current", "total")

    /**
     * The same int adapter serves both fields; "current" is only the property name passed to Moshi
     * for the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "current")

    override fun toString(): String = "GeneratedJsonAdapter(" + ("PickingStep" + ")")

    override fun fromJson(reader: `JsonReader`): PickingStep {
        var current: Int? = null
        var current_set = false

        var total: Int? = null
        var total_set = false

        var errors: Set<String?> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are skipped together with their values.
                    reader.skipValue()
                }
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("current", "current", reader).message
                        // Marking current as set after a null avoids a second, missing-property
                        // message for the same key.
                        current_set = true
                    } else {
                        current = value
                    }
                }
                1 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("total", "total", reader).message
                        total_set = true
                    } else {
                        total = value
                    }
                }
            }
        }
        reader.endObject()

        errors = when {
            // A field still null and never flagged was absent from the object.
            current == null && !current_set -> errors + Util.missingProperty("current", "current", reader).message
            else -> errors
        }
        errors = when {
            total == null && !total_set -> errors + Util.missingProperty("total", "total", reader).message
            else -> errors
        }

        if (errors.isNotEmpty()) {
            throw `JsonDataException`(errors.joinToString("\n"))
        }

        // Getting here means both fields received non-null values, so these assertions hold.
        return PickingStep(
                current = current!!,
                total = total!!
        )
    }

    override fun toJson(writer: `JsonWriter`, value: PickingStep?) {
        if (value == null) {
            // Null steps are refused here; writing null requires the nullSafe wrapper.
            throw `KotlinNullPointerException`("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("current")
        intAdapter.toJson(writer, value.current)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}

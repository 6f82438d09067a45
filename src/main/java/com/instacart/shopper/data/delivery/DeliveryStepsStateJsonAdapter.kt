/*
 * Converts DeliveryStepsState to and from a JSON object with the keys stepStates, stepVisibility
 * and useServerSteps. Each value is handed to a Moshi adapter that the constructor resolves once.
 * fromJson accepts the keys in any order and records the ones it sees in a bit mask. It collects
 * null-value errors and builds the object only after the whole object has been read. toJson writes
 * the three keys in a fixed order through the same adapters.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class DeliveryStepsStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryStepsState>() {
    /**
     * The position of each name is the case number that selectName returns in fromJson, so
     * reordering this list means renumbering the when branches too.
     */
    val options: JsonReader.Options = JsonReader.Options.of("stepStates", "stepVisibility",
            "useServerSteps")

    /**
     * Resolved from the Moshi instance for Map<StepType, StepState>; fromJson and toJson both use
     * it, so the two directions stay consistent.
     */
    val mapOfNullableKNullableVAdapter: JsonAdapter<Map<StepType, StepState>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, StepType::class.java, StepState::class.java),
            emptySet(), "stepStates")

    val stepVisibilityAdapter: JsonAdapter<Map<StepType, Boolean>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, StepType::class.java,
            Boolean::class.javaObjectType), emptySet(), "stepVisibility")

    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "useServerSteps")

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryStepsState)"

    override fun fromJson(reader: JsonReader): DeliveryStepsState {
        // Null values are collected and reported together once the object is read
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var stepStates: Map<StepType, StepState>? = null
        // Starts with every bit set. Bits 0, 1 and 2 are cleared when stepStates, stepVisibility
        // and useServerSteps appear. Example: if only stepStates and useServerSteps are present,
        // -1 becomes -2 and then -6.
        var mask0 = -1
        // false is only a placeholder: when the key is absent its mask bit stays set, so the
        // defaults constructor uses the declared default instead of this value.
        var useServerSteps = false
        var stepVisibility: Map<StepType, Boolean>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("stepStates", "stepStates", reader).message.orEmpty()
                    } else {
                        stepStates = value
                    }
                    // The bit is cleared even when the value was null, but the error set then
                    // makes the method throw before the mask is ever checked.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    val value = stepVisibilityAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors +
                            Util.unexpectedNull("stepVisibility", "stepVisibility", reader).message.orEmpty()
                    } else {
                        stepVisibility = value
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors +
                            Util.unexpectedNull("useServerSteps", "useServerSteps", reader).message.orEmpty()
                    } else {
                        useServerSteps = value
                    }
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the unknown key and its entire value, nested objects included, so
                    // extra fields in the input do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            // Every null-value message goes into one exception, one per line, so a caller sees all
            // bad fields at once.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -8 is -1 with the low three bits cleared, meaning all three keys were present. The !!
        // assertions then hold, because any null value would already have thrown above.
        return if (mask0 == -8) {
            // All parameters with defaults are set, invoke the constructor directly
            DeliveryStepsState(stepStates!!, stepVisibility!!, useServerSteps)
        } else {
            // Otherwise this finds the constructor whose last parameter is the default-constructor
            // marker and passes the mask, so each parameter whose bit is still set takes its
            // declared default; the trailing null fills the marker slot.
            DeliveryStepsState::class.java.declaredConstructors
          .first { it.parameterTypes.lastOrNull() == Util.DEFAULT_CONSTRUCTOR_MARKER }
          .newInstance(stepStates, stepVisibility, useServerSteps, mask0, null) as DeliveryStepsState
        }
    }

    override fun toJson(writer: JsonWriter, value: DeliveryStepsState?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names match the ones fromJson selects, so output from this method reads back through
        // the same adapter.
        writer.beginObject()
        writer.name("stepStates")
        mapOfNullableKNullableVAdapter.toJson(writer, value.stepStates)
        writer.name("stepVisibility")
        stepVisibilityAdapter.toJson(writer, value.stepVisibility)
        writer.name("useServerSteps")
        booleanAdapter.toJson(writer, value.useServerSteps)
        writer.endObject()
    }
}

/*
 * Moshi adapter that reads and writes ISOrientationsCompletedWrapper under its JSON names.
 * fromJson walks the object once and tracks in a bit mask which of the two known keys appeared. It
 * collects a message for every explicit null, then either throws all messages together or builds
 * the wrapper, filling absent keys with the data class defaults. toJson writes both keys every
 * time.
 */
package com.instacart.telvaren.v2.orientation

import com.instacart.shopper.data.orientation.Orientation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * @see ISOrientationsCompletedWrapper
 */
@Suppress("ClassName")
class ISOrientationsCompletedWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<ISOrientationsCompletedWrapper>() {
    /**
     * The order of these names fixes the indexes that selectName returns, so branch 0 is
     * eligibility and branch 1 is the list.
     */
    private val options = JsonReader.Options.of(
        "eligible_for_in_app_orientations",
        "orientations"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "eligibleForInAppOrientations")

    private val listOfNullableEAdapter: JsonAdapter<List<Orientation>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Orientation::class.java),
        emptySet(), "orientationsCompleted")

    override fun fromJson(reader: JsonReader): ISOrientationsCompletedWrapper {
        // Bit 0 stands for the eligibility key and bit 1 for the list; a set bit means that key
        // has not been seen yet.
        var mask = 0b11
        var eligibleForInAppOrientations: Boolean? = null
        var orientationsCompleted: List<Orientation>? = null
        reader.beginObject()
        // A null value does not stop parsing; each one adds a message, so a single exception can
        // report every bad field.
        var errors: Set<String> = setOf()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for any name not in options, so unknown keys and their
                    // values are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val nvalue = booleanAdapter.fromJson(reader)
                    if (nvalue == null) {
                        errors = errors + Util.unexpectedNull("eligibleForInAppOrientations",
                            "eligible_for_in_app_orientations", reader).message.orEmpty()
                    } else {
                        eligibleForInAppOrientations = nvalue
                    }
                    // The bit is cleared even when the value was null; the errors check below then
                    // throws before that null could be used.
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    val nvalue = listOfNullableEAdapter.fromJson(reader)
                    if (nvalue == null) {
                        errors = errors + Util.unexpectedNull("orientationsCompleted",
                            "orientations", reader).message.orEmpty()
                    } else {
                        orientationsCompleted = nvalue
                    }
                    mask = mask and 0b10.inv()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else if (mask == 0 && eligibleForInAppOrientations != null && orientationsCompleted != null) {
            return ISOrientationsCompletedWrapper(
                eligibleForInAppOrientations = eligibleForInAppOrientations,
                orientationsCompleted = orientationsCompleted
            )
        }
        // Reached only when a key was absent: a bit that is still set picks the default, otherwise
        // the parsed value is used. Example: {"orientations": []} leaves mask 0b01, giving
        // eligibility false and the parsed empty list. The cast and !! only see values stored
        // above, because an explicit null has already thrown.
        return ISOrientationsCompletedWrapper(
            eligibleForInAppOrientations = if (mask and 0b1 != 0b0) false else eligibleForInAppOrientations as Boolean,
            orientationsCompleted = if (mask and 0b10 != 0b0) ArrayList() else orientationsCompleted!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ISOrientationsCompletedWrapper?) {
        // A null wrapper is rejected rather than written as JSON null, so a nullable value must go
        // through nullSafe().
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, so default values appear explicitly in the output.
        writer.beginObject()
        writer.name("eligible_for_in_app_orientations")
        booleanAdapter.toJson(writer, value.eligibleForInAppOrientations)
        writer.name("orientations")
        listOfNullableEAdapter.toJson(writer, value.orientationsCompleted)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ISOrientationsCompletedWrapper)"
}

/*
 * Converts TrainingStatusContent to and from JSON with Moshi. fromJson walks the object once and
 * matches each key by its index in options. It hands the value to one of four child adapters
 * obtained at construction and clears a mask bit for every key it sees. After the object closes,
 * it throws any collected null errors. It then builds the result with the primary constructor when
 * all eight keys appeared, or with the mask constructor otherwise. toJson writes all eight keys in
 * a fixed order through the same child adapters.
 */
package com.instacart.shopper.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class TrainingStatusContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrainingStatusContent>() {
    /**
     * Index order here is the branch order in fromJson: selectName returns 0 for title through 7
     * for items and -1 for any other name. Reordering this list without the branches would send
     * values to the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title",
            "description", "remaining_steps_title", "completed_steps_title", "remaining_steps",
            "completed_steps", "button", "items")

    /**
     * One non-null String adapter serves both title and description; the third argument only names
     * the property in Moshi's lookup error messages.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "remainingStepsTitle")

    /**
     * One list adapter serves remaining_steps, completed_steps and items, because all three are
     * List<TrainingStatusCard>.
     */
    val nullableListOfNullableEAdapter: JsonAdapter<List<TrainingStatusCard>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TrainingStatusCard::class.java), emptySet(),
            "remainingSteps")

    val nullableTrainingStatusButtonAdapter: JsonAdapter<TrainingStatusButton?> =
            moshi.adapter(TrainingStatusButton::class.java, emptySet(), "button")

    /**
     * A key that is present with a JSON null is an error only for title or description. Absent
     * keys, and nulls in the other six fields, are accepted.
     */
    override fun fromJson(reader: JsonReader): TrainingStatusContent {
        // Errors are gathered rather than thrown at once, so a null title and a null description
        // are reported in one exception. Because this is a set, identical messages appear only
        // once.
        var errors: Set<String?> = emptySet()
        var title: String? = null
        var description: String? = null
        var remainingStepsTitle: String? = null
        var completedStepsTitle: String? = null
        var remainingSteps: List<TrainingStatusCard>? = null
        var completedSteps: List<TrainingStatusCard>? = null
        var button: TrainingStatusButton? = null
        var items: List<TrainingStatusCard>? = null
        // Starts with every bit set. A repeated key clears the same bit again, and its later value
        // replaces the earlier one.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                    }
                    mask = mask and 0b00000001.inv()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        errors = errors + Util.unexpectedNull("description", "description", reader).message
                    }
                    mask = mask and 0b00000010.inv()
                }
                2 -> {
                    remainingStepsTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b00000100.inv()
                }
                3 -> {
                    completedStepsTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b00001000.inv()
                }
                4 -> {
                    remainingSteps = nullableListOfNullableEAdapter.fromJson(reader)
                    mask = mask and 0b00010000.inv()
                }
                5 -> {
                    completedSteps = nullableListOfNullableEAdapter.fromJson(reader)
                    mask = mask and 0b00100000.inv()
                }
                6 -> {
                    button = nullableTrainingStatusButtonAdapter.fromJson(reader)
                    mask = mask and 0b01000000.inv()
                }
                7 -> {
                    items = nullableListOfNullableEAdapter.fromJson(reader)
                    mask = mask and 0b10000000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after endObject, so the whole object has been consumed even when the read
        // fails.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -256 is -1 with the low eight bits cleared, meaning every key was seen. Example: input
        // with only title leaves mask at -2, so the else branch runs, description becomes "" and
        // the other six fields become null.
        val result = if (mask == -256) {
            // All parameters present, we can call the constructor.
            TrainingStatusContent(
                    title = title as String,
                    description = description as String,
                    remainingStepsTitle = remainingStepsTitle,
                    completedStepsTitle = completedStepsTitle,
                    remainingSteps = remainingSteps,
                    completedSteps = completedSteps,
                    button = button,
                    items = items
            )
        } else {
            // At least one parameter is not present, the mask tells the constructor which ones
            // take their default values.
            TrainingStatusContent(
                    title,
                    description,
                    remainingStepsTitle,
                    completedStepsTitle,
                    remainingSteps,
                    completedSteps,
                    button,
                    items,
                    mask
            )
        }
        return result
    }

    /**
     * This adapter writes only a non-null object; writing a null value needs the nullSafe wrapper
     * the exception names.
     */
    override fun toJson(writer: JsonWriter, value: TrainingStatusContent?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, nulls included, in the same order as options, so a round trip
        // through fromJson takes the all-present branch.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("remaining_steps_title")
        nullableStringAdapter.toJson(writer, value.remainingStepsTitle)
        writer.name("completed_steps_title")
        nullableStringAdapter.toJson(writer, value.completedStepsTitle)
        writer.name("remaining_steps")
        nullableListOfNullableEAdapter.toJson(writer, value.remainingSteps)
        writer.name("completed_steps")
        nullableListOfNullableEAdapter.toJson(writer, value.completedSteps)
        writer.name("button")
        nullableTrainingStatusButtonAdapter.toJson(writer, value.button)
        writer.name("items")
        nullableListOfNullableEAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    /**
     * This label identifies the adapter when it is printed, for example in Moshi error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TrainingStatusContent)"
}

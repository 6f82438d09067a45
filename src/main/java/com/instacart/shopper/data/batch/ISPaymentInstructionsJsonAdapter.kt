/*
 * Converts ISPaymentInstructions to and from JSON with the fields title, instructions and options.
 * options is a list decoded through Moshi's adapter for ISPaymentInstructionOptions. All three
 * fields are nullable, and the errors set is never added to, so this adapter raises no field
 * errors of its own. A bit mask records whether the options key appeared. When it is absent, the
 * constructor's default value is used instead of null.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ISPaymentInstructionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ISPaymentInstructions>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "instructions", "options")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title")

    /**
     * Built from List<ISPaymentInstructionOptions>, so each nested option object is decoded by
     * whatever adapter Moshi supplies for that class.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<ISPaymentInstructionOptions?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ISPaymentInstructionOptions::class.java),
            emptySet(),
            "options")

    override fun fromJson(reader: JsonReader): ISPaymentInstructions {
        val errors: Set<String> = emptySet()

        var title: String? = null

        var instructions: String? = null

        var options: List<ISPaymentInstructionOptions?>? = null

        // Bit 2 (value 4) stands for options: it starts set and is cleared when the key is read.
        // Example: -1 is 0xFFFFFFFF, and clearing bit 2 gives 0xFFFFFFFB, the value tested after
        // the loop.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    instructions = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    options = nullableListOfNullableEAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit
                    // "options": null passes null to the constructor instead of taking the
                    // default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Only the presence of the options key picks the branch. Title and instructions are passed
        // in both branches, as null when they were absent.
        return if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            ISPaymentInstructions(
                title = title,
                instructions = instructions,
                options = options)
        } else {
            // "options" was absent, so the constructor's default is used
            ISPaymentInstructions(
                title = title,
                instructions = instructions)
        }
    }

    /**
     * A null value is rejected. Otherwise all three names are written, options included, whether
     * or not it came from the default.
     */
    override fun toJson(writer: JsonWriter, value: ISPaymentInstructions?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("instructions")
        nullableStringAdapter.toJson(writer, value.instructions)
        writer.name("options")
        nullableListOfNullableEAdapter.toJson(writer, value.options)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ISPaymentInstructions").append(')')
    }
}

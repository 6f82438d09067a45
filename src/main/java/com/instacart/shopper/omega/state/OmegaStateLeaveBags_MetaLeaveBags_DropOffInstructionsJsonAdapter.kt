/*
 * Converts a DropOffInstructions value, made of a title string and a list of Step items, to and
 * from JSON. Both keys are required and have no defaults, so fromJson needs no presence mask. A
 * missing or null key is recorded as an error, and all errors are thrown together as one
 * JsonDataException after the object ends. Each Step in the list is decoded by whatever adapter
 * the Moshi instance provides for Step, and toJson writes title, then steps.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException
import kotlin.collections.joinToString

class OmegaStateLeaveBags_MetaLeaveBags_DropOffInstructionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateLeaveBags.MetaLeaveBags.DropOffInstructions>() {
    /**
     * selectName returns 0 for title and 1 for steps, which are the branch numbers used in
     * fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "steps")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Decodes a non-null list of Step. An empty JSON array gives an empty list, which is accepted,
     * and only a JSON null for the whole list is an error.
     */
    val listOfNullableEAdapter:
            JsonAdapter<List<OmegaStateLeaveBags.MetaLeaveBags.DropOffInstructions.Step>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            OmegaStateLeaveBags.MetaLeaveBags.DropOffInstructions.Step::class.java), emptySet(),
            "steps")

    override fun fromJson(reader: JsonReader): OmegaStateLeaveBags.MetaLeaveBags.DropOffInstructions {
        var errors: Set<String?> = emptySet()
        var title: String? = null
        var steps: List<OmegaStateLeaveBags.MetaLeaveBags.DropOffInstructions.Step>? = null
        // Required properties that were present but null, so they aren't reported as missing too.
        var titleWasNull = false
        var stepsWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, so extra fields in the payload do not
            // fail the read.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleWasNull = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("steps", "steps", reader).message
                        stepsWasNull = true
                    } else {
                        steps = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen is reported as missing. A key that was null was already
        // reported above and is not reported again.
        if (!titleWasNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (!stepsWasNull && steps == null) {
            errors = errors + Util.missingProperty("steps", "steps", reader).message
        }
        // When there is any error the constructor below is never reached, so the !! calls on title
        // and steps cannot throw.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return OmegaStateLeaveBags.MetaLeaveBags.DropOffInstructions(title!!, steps!!)
    }

    override fun toJson(writer: JsonWriter,
            value: OmegaStateLeaveBags.MetaLeaveBags.DropOffInstructions?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("steps")
        listOfNullableEAdapter.toJson(writer, value.steps)
        writer.endObject()
    }

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("OmegaStateLeaveBags.MetaLeaveBags.DropOffInstructions").append(')')
    }
}

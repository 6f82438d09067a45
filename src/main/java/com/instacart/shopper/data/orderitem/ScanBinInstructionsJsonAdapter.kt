/*
 * Converts ScanBinInstructions to and from a JSON object with the keys title and instructions.
 * fromJson reads each key through options and accepts a null title, but a null or absent
 * instructions array becomes an error. Errors are gathered in a set and thrown as one
 * JsonDataException after endObject. The list adapter is requested for a parameterized
 * List<ScanBinInstruction> type, so each element is decoded by the ScanBinInstruction adapter that
 * the Moshi instance supplies.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ScanBinInstructionsJsonAdapter(moshi: Moshi) : JsonAdapter<ScanBinInstructions>() {

    /**
     * Index 0 maps to title and index 1 maps to instructions in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "instructions"
    )

    private val nullableIDSTextEntityAdapter: JsonAdapter<IDSTextEntity?> =
        moshi.adapter(IDSTextEntity::class.java, emptySet(), "title")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi builds a list adapter that
     * decodes each element as a ScanBinInstruction and not as a plain map.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<ScanBinInstruction>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ScanBinInstruction::class.java
        ), emptySet(), "instructions"
    )

    override fun fromJson(reader: JsonReader): ScanBinInstructions {
        // Problems are collected and reported together at the end
        var errors = emptySet<String?>()
        var title: IDSTextEntity? = null
        var instructions: List<ScanBinInstruction>? = null
        var instructionsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableIDSTextEntityAdapter.fromJson(reader)
                // A JSON null records an unexpected-null error and sets instructionsSet, so the
                // missing-key check does not add a second message; an empty array [] is not null
                // and passes.
                1 -> instructions = listOfNullableEAdapter.fromJson(reader) ?: run {
                    errors = errors + Util.unexpectedNull("instructions", "instructions", reader).message
                    instructionsSet = true
                    null
                }
                -1 -> {
                    // selectName left the unknown name unread, so the name and its value are both
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title": {...}} with no instructions key leaves instructions null and
        // instructionsSet false, so a missing-property error is added and then thrown.
        if (instructions == null && instructionsSet.not()) {
            errors = errors + Util.missingProperty("instructions", "instructions", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // This line is reached only when no error was recorded, and that requires a non-null list.
        return ScanBinInstructions(
            title,
            instructions!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ScanBinInstructions?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableIDSTextEntityAdapter.toJson(writer, value.title)
        writer.name("instructions")
        listOfNullableEAdapter.toJson(writer, value.instructions)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScanBinInstructions)"
    }
}

/*
 * Converts ISPaymentInstructionOptions to and from JSON objects. fromJson matches each name to an
 * index in the options table and sends type to an enum adapter and the four text fields to one
 * shared nullable string adapter. It skips unknown names. Problems with type are gathered while
 * reading and thrown as one JsonDataException after the object ends. toJson writes all five names
 * in a fixed order.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ISPaymentInstructionOptionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ISPaymentInstructionOptions>() {

    /**
     * The order of these names fixes the indices 0 to 4 that selectName returns, so any reordering
     * must be matched in the when branches of fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "title",
            "instructions",
            "extra_instructions",
            "help_article_url")

    private val iSPaymentInstructionTypeAdapter: JsonAdapter<ISPaymentInstructionType> =
        moshi.adapter(
            ISPaymentInstructionType::class.java,
            emptySet(),
            "type")

    /**
     * This single adapter is reused for all four nullable string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title")

    override fun fromJson(reader: JsonReader): ISPaymentInstructionOptions {
        var type: ISPaymentInstructionType? = null

        var title: String? = null

        var instructions: String? = null

        var extraInstructions: String? = null

        var helpArticleUrl: String? = null

        // Problems are collected and reported together after the whole object is read.
        var errors: Set<String?> = emptySet()
        // Records that type appeared with a null value, so that the missing-property check after
        // the loop does not report the same field a second time.
        var typeNullReported = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // When the adapter returns null, an unexpected-null message is recorded and
                    // reading goes on, rather than failing at once.
                    val value = iSPaymentInstructionTypeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + com.squareup.moshi.internal.Util.unexpectedNull(
                            "type", "type",
                            reader).message
                        typeNullReported = true
                    } else {
                        type = value
                    }
                }
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> instructions = nullableStringAdapter.fromJson(reader)
                3 -> extraInstructions = nullableStringAdapter.fromJson(reader)
                4 -> helpArticleUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"title":"x"} leaves type null with nothing reported, so a missing-property
        // message is added. {"type":null} has already recorded its message and skips this branch.
        if (type == null && !typeNullReported) {
            errors = errors + com.squareup.moshi.internal.Util.missingProperty(
                "type", "type", reader).message
        }
        // If no error was collected, type must have been set to a non-null value, which the
        // assertion in the constructor call relies on.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ISPaymentInstructionOptions(
            type = type!!,
            title = title,
            instructions = instructions,
            extraInstructions = extraInstructions,
            helpArticleUrl = helpArticleUrl)
    }

    /**
     * A null value is rejected rather than written as JSON null. Callers that need null output
     * wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ISPaymentInstructionOptions?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        iSPaymentInstructionTypeAdapter.toJson(writer, value.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("instructions")
        nullableStringAdapter.toJson(writer, value.instructions)
        writer.name("extra_instructions")
        nullableStringAdapter.toJson(writer, value.extraInstructions)
        writer.name("help_article_url")
        nullableStringAdapter.toJson(writer, value.helpArticleUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(87) {
        append("GeneratedJsonAdapter(").append("ISPaymentInstructionOptions").append(')')
    }
}

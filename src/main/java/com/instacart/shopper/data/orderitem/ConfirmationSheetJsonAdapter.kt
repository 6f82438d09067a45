/*
 * Converts ConfirmationSheet to and from a JSON object for Moshi. fromJson walks the object once
 * and matches each name to an index in the options table. It hands each value to one of the
 * adapters built in the constructor and records, for each required string, whether it was present,
 * explicitly null or absent. All problems are gathered and thrown together as one
 * JsonDataException before the object is built. toJson writes the six properties under their
 * Kotlin names in a fixed order.
 */
package com.instacart.shopper.data.orderitem

import com.instacart.shopper.data.text.CompositeTextPart
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfirmationSheetJsonAdapter(moshi: Moshi) : JsonAdapter<ConfirmationSheet>() {
    /**
     * selectName returns the position of a name in this list, so indices 0 to 5 in fromJson depend
     * on this order. Unmatched names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "compositeTitle",
            "description",
            "primaryButtonTitle",
            "secondaryButtonTitle",
            "isPrimaryButtonDetrimental")

    /**
     * One String adapter serves all four required string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * compositeTitle is optional, so a JSON null or a missing key both leave it null without
     * adding an error.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<CompositeTextPart>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CompositeTextPart::class.java),
                    emptySet(), "compositeTitle")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isPrimaryButtonDetrimental")

    override fun toString(): String = "GeneratedJsonAdapter(ConfirmationSheet)"

    override fun fromJson(reader: JsonReader): ConfirmationSheet {
        // Errors are collected and reported together once the whole object has been read.
        var errors: Set<String?> = emptySet()
        // Each WasNull flag records that an explicit null was already reported, so the
        // missing-property check after the loop does not report the same field a second time.
        var title: String? = null
        var titleWasNull = false
        var compositeTitle: List<CompositeTextPart>? = null
        var description: String? = null
        var descriptionWasNull = false
        var primaryButtonTitle: String? = null
        var primaryButtonTitleWasNull = false
        var secondaryButtonTitle: String? = null
        var secondaryButtonTitleWasNull = false
        // Starts false so that an absent key matches the constructor default. An explicit null
        // adds an error instead.
        var isPrimaryButtonDetrimental = false
        reader.beginObject()
        while (reader.hasNext()) {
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
                1 -> compositeTitle = nullableListOfNullableEAdapter.fromJson(reader)
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("description", "description",
                                reader).message
                        descriptionWasNull = true
                    } else {
                        description = value
                    }
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("primaryButtonTitle",
                                "primaryButtonTitle", reader).message
                        primaryButtonTitleWasNull = true
                    } else {
                        primaryButtonTitle = value
                    }
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("secondaryButtonTitle",
                                "secondaryButtonTitle", reader).message
                        secondaryButtonTitleWasNull = true
                    } else {
                        secondaryButtonTitle = value
                    }
                }
                5 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("isPrimaryButtonDetrimental",
                                "isPrimaryButtonDetrimental", reader).message
                    } else {
                        isPrimaryButtonDetrimental = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped first and then its value, so an unknown nested object or
                    // array is passed over whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title": null} adds an unexpected-null message and sets titleWasNull, so
        // this check is skipped. An object without a title key adds a missing-property message
        // here instead.
        if (!titleWasNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (!descriptionWasNull && description == null) {
            errors = errors + Util.missingProperty("description", "description", reader).message
        }
        if (!primaryButtonTitleWasNull && primaryButtonTitle == null) {
            errors = errors + Util.missingProperty("primaryButtonTitle", "primaryButtonTitle",
                    reader).message
        }
        if (!secondaryButtonTitleWasNull && secondaryButtonTitle == null) {
            errors = errors + Util.missingProperty("secondaryButtonTitle", "secondaryButtonTitle",
                    reader).message
        }
        // errors is a Set, so identical messages collapse. If description is missing and title is
        // null, the exception text has two lines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! cannot fail at this point, because each required field that is still null has
        // already added an error and caused the throw above.
        return ConfirmationSheet(
                title = title!!,
                compositeTitle = compositeTitle,
                description = description!!,
                primaryButtonTitle = primaryButtonTitle!!,
                secondaryButtonTitle = secondaryButtonTitle!!,
                isPrimaryButtonDetrimental = isPrimaryButtonDetrimental
        )
    }

    /**
     * A null value throws here, so callers that need to write null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ConfirmationSheet?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("compositeTitle")
        nullableListOfNullableEAdapter.toJson(writer, value.compositeTitle)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("primaryButtonTitle")
        stringAdapter.toJson(writer, value.primaryButtonTitle)
        writer.name("secondaryButtonTitle")
        stringAdapter.toJson(writer, value.secondaryButtonTitle)
        writer.name("isPrimaryButtonDetrimental")
        booleanAdapter.toJson(writer, value.isPrimaryButtonDetrimental)
        writer.endObject()
    }
}

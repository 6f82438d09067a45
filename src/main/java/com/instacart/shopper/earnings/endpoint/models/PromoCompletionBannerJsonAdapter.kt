/*
 * Converts PromoCompletionBanner to and from a JSON object whose id, title and subtitle keys are
 * all required and non-null. fromJson reads the keys in any order and drops unknown ones. It
 * records a message for each null or missing property, then throws a single JsonDataException
 * listing all of them before any banner is built. toJson emits the three keys in the order id,
 * title, subtitle and rejects a null banner.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PromoCompletionBannerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoCompletionBanner>() {

    /**
     * Branch numbers in fromJson follow this order: 0 is id, 1 is title and 2 is subtitle.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "subtitle",
    )

    val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "id",
    )

    /**
     * This one adapter serves both title and subtitle, since they share one type.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    override fun toString(): String = "GeneratedJsonAdapter(PromoCompletionBanner)"

    override fun fromJson(reader: JsonReader): PromoCompletionBanner {
        // Field errors are collected and reported together after the whole object is read
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var id: Long? = null
        var title: String? = null
        var subtitle: String? = null
        // Each WasNull flag stops a key that arrived as JSON null from also being reported as
        // missing after the loop.
        var idWasNull = false
        var titleWasNull = false
        var subtitleWasNull = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        idWasNull = true
                    } else {
                        id = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleWasNull = true
                    } else {
                        title = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("subtitle", "subtitle", reader).message
                        subtitleWasNull = true
                    } else {
                        subtitle = value
                    }
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A property counts as missing only if it stayed null without its WasNull flag being set.
        if (id == null && !idWasNull) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (title == null && !titleWasNull) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (subtitle == null && !subtitleWasNull) {
            errors = errors + Util.missingProperty("subtitle", "subtitle", reader).message
        }
        // Throwing after endObject reports every field problem in the object at once. Example:
        // {"title":"A"} yields two newline-joined lines, one for the missing id and one for the
        // missing subtitle.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The !! assertions hold, because any property still null has already produced an error
        // and thrown above.
        return PromoCompletionBanner(
            id = id!!,
            title = title!!,
            subtitle = subtitle!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoCompletionBanner?): Unit {
        // A null banner cannot be written directly. Callers that need this wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }
}

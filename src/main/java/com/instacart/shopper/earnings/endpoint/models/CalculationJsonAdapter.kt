/*
 * Reads and writes Calculation as a JSON object through Moshi. fromJson reads each key once: title
 * goes through a non-null string adapter and fails on null or absence. Subtitle, body and footer
 * go through a nullable adapter and clear a bit in mask0 when present. After the object ends, any
 * errors are thrown together, and the mask chooses between building the object directly and first
 * forcing absent optional values to null. toJson writes all four keys in a fixed order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CalculationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Calculation>() {
    /**
     * Indices 0 to 3 from selectName select title, subtitle, body and footer in fromJson, and mask
     * bits 1 to 3 follow the same order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "body",
        "footer")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "subtitle")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("Calculation").append(')') }

    override fun fromJson(reader: JsonReader): Calculation {
        // Problems are collected and reported together after the whole object was read.
        var errors: Set<String?> = emptySet()
        var title: String? = null
        var subtitle: String? = null
        var body: String? = null
        var footer: String? = null
        // A set bit marks an optional property that was absent from the JSON.
        var mask0 = -1
        var title_was_null = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("title", "title", reader).message
                        title_was_null = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    subtitle = this.nullableStringAdapter.fromJson(reader)
                    // The mask clears only bit 1, the 0b0010 bit tested below, marking subtitle as
                    // present even when its value is JSON null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    body = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    footer = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result_title = title
        var result_subtitle = subtitle
        var result_body = body
        var result_footer = footer
        if (!title_was_null && result_title == null) {
            errors += Util.missingProperty("title", "title", reader).message
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -15 is -1 with bits 1, 2 and 3 cleared, so this branch runs only when subtitle, body and
        // footer all appeared; omitting footer leaves bit 3 set and takes the else path.
        if (mask0 == -15) {
            return Calculation(
                title = result_title!!,
                subtitle = result_subtitle,
                body = result_body,
                footer = result_footer
            )
        } else {
            // Each optional property whose bit is still set was absent from the JSON, so null is
            // passed for it.
            if (mask0 and 0b0010 != 0) { result_subtitle = null }
            if (mask0 and 0b0100 != 0) { result_body = null }
            if (mask0 and 0b1000 != 0) { result_footer = null }
            return Calculation(
                title = result_title!!,
                subtitle = result_subtitle,
                body = result_body,
                footer = result_footer
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Calculation?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        // Whether a null optional value produces a name/value pair depends on the writer's
        // serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("body")
        this.nullableStringAdapter.toJson(writer, value_.body)
        writer.name("footer")
        this.nullableStringAdapter.toJson(writer, value_.footer)
        writer.endObject()
    }
}

/*
 * Reads and writes Artifact.License JSON with Moshi the same way as the Artifact adapter: keys are
 * matched by index against an options table, identifier and name accept null, and url is required.
 * Problems found while reading are gathered and thrown together as one JsonDataException.
 */
package com.instacart.shopper.legal.licenses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class Artifact_LicenseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Artifact.License>() {
    /**
     * The indices 0, 1 and 2 returned by selectName map to identifier, name and url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "name", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "identifier")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "url")

    override fun fromJson(reader: JsonReader): Artifact.License {
        // All problems are collected and reported together after reading
        var errors: Set<String?> = emptySet()
        var identifier: String? = null
        var name: String? = null
        var url: String? = null
        // Marks a url given as JSON null, so it is reported as an unexpected null and not also as
        // missing.
        var urlWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    identifier = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("url", "url", reader).message
                        urlWasNull = true
                    } else {
                        url = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped whole, so extra license fields in the JSON are
                    // ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name": "MIT"} has no url key, so url stays null with urlWasNull false and a
        // missing-property error is thrown.
        if (url == null && !urlWasNull) {
            errors = errors + Util.missingProperty("url", "url", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // url!! cannot throw here because a null url always led to an error and the throw above.
        var result = Artifact.License(
        identifier = identifier,
        name = name,
        url = url!!)
        return result
    }

    override fun toJson(writer: JsonWriter, value: Artifact.License?) {
        if (value == null) {
            // Null values are refused; wrap with nullSafe() to write them.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value.identifier)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        // The 40 is only the builder's starting capacity.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("Artifact.License").append(')')
        }
    }
}

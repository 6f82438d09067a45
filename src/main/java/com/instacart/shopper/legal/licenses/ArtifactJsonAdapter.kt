/*
 * Reads and writes Artifact as JSON with Moshi, matching keys by index against a fixed options
 * table and delegating each value to a string, nullable string or License list adapter taken from
 * the Moshi instance. fromJson walks the object once, keeping each value plus a null flag for each
 * required field, then checks for absent fields and throws one JsonDataException listing every
 * problem. toJson writes all six keys in a fixed order.
 */
package com.instacart.shopper.legal.licenses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ArtifactJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Artifact>() {
    /**
     * The indices 0 to 5 that selectName returns follow this order and pick the branches in
     * fromJson, so reordering here routes values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("groupId",
            "artifactId", "version", "name", "spdxLicenses", "unknownLicenses")

    /**
     * Serves the three required fields; a null result from it is reported as an unexpected null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "groupId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "name")

    /**
     * One adapter handles both license lists, since they share the List<Artifact.License> type.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<Artifact.License>?> =
            moshi.adapter<List<Artifact.License>?>(Types.newParameterizedType(List::class.java,
            Artifact.License::class.java), emptySet(), "licenses")

    override fun fromJson(reader: JsonReader): Artifact {
        // All problems are collected and reported together after reading
        var errors: Set<String?> = emptySet()
        var groupId: String? = null
        // These WasNull flags tell a key given as JSON null apart from a key that never appeared,
        // so each required field gets exactly one error: unexpected null or missing.
        var groupIdWasNull = false
        var artifactId: String? = null
        var artifactIdWasNull = false
        var version: String? = null
        var versionWasNull = false
        var name: String? = null
        var licenses: List<Artifact.License>? = null
        var unknownLicenses: List<Artifact.License>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // Reading goes on after a bad field so that later problems land in the
                        // same exception.
                        errors = errors + Util.unexpectedNull("groupId", "groupId", reader).message
                        groupIdWasNull = true
                    } else {
                        // If the key repeats, the last non-null value wins, but an earlier null
                        // still leaves its error and flag in place.
                        groupId = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("artifactId", "artifactId", reader).message
                        artifactIdWasNull = true
                    } else {
                        artifactId = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("version", "version", reader).message
                        versionWasNull = true
                    } else {
                        version = value
                    }
                }
                3 -> {
                    // Optional fields take the adapter's result as is, so a JSON null and an
                    // absent key both end up null.
                    name = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    licenses = nullableListOfNullableEAdapter.fromJson(reader)
                }
                5 -> {
                    unknownLicenses = nullableListOfNullableEAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader on the next name; unknown keys are
                    // ignored rather than treated as errors.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"groupId": null} with no other keys gives an unexpected-null error for groupId
        // and missing-property errors for artifactId and version, joined by newlines.
        if (!groupIdWasNull && groupId == null) {
            errors = errors + Util.missingProperty("groupId", "groupId", reader).message
        }
        if (!artifactIdWasNull && artifactId == null) {
            errors = errors + Util.missingProperty("artifactId", "artifactId", reader).message
        }
        if (!versionWasNull && version == null) {
            errors = errors + Util.missingProperty("version", "version", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! assertions cannot throw here, since any null required field added an error and
        // the throw above ran.
        var result = Artifact(
        groupId = groupId!!,
        artifactId = artifactId!!,
        version = version!!,
        name = name,
        licenses = licenses,
        unknownLicenses = unknownLicenses)
        return result
    }

    override fun toJson(writer: JsonWriter, value: Artifact?) {
        if (value == null) {
            // A null Artifact is refused; as the message says, wrapping with nullSafe() is how
            // null gets written.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupId")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("artifactId")
        stringAdapter.toJson(writer, value.artifactId)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("spdxLicenses")
        nullableListOfNullableEAdapter.toJson(writer, value.licenses)
        writer.name("unknownLicenses")
        nullableListOfNullableEAdapter.toJson(writer, value.unknownLicenses)
        writer.endObject()
    }

    override fun toString(): String {
        // The 34 is only the builder's starting capacity; the text is
        // GeneratedJsonAdapter(Artifact).
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("Artifact").append(')')
        }
    }
}

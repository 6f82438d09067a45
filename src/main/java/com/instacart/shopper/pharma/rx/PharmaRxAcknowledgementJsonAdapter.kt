/*
 * Converts PharmaRxAcknowledgement to and from a JSON object whose keys title, label and body must
 * each hold a non-null string. fromJson reads the object once, keeping each value or noting that
 * it was explicitly null, and then checks for keys that never appeared. Every problem found is
 * collected and thrown together as one JsonDataException, so a caller sees all bad fields at once.
 * Unknown keys are skipped, and toJson writes the three keys in a fixed order.
 */
package com.instacart.shopper.pharma.rx

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PharmaRxAcknowledgementJsonAdapter(moshi: Moshi
) : JsonAdapter<PharmaRxAcknowledgement>() {

    val options: JsonReader.Options = JsonReader.Options.of("title", "label", "body")

    /**
     * One adapter serves all three fields. On a JSON null it returns null, which fromJson records
     * as an unexpected-null error and does not store.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    override fun fromJson(reader: JsonReader): PharmaRxAcknowledgement? {
        var errors: Set<Throwable> = emptySet()
        var title: String? = null
        var label: String? = null
        var body: String? = null
        // These flags tell a key given as null, which is already reported, apart from a key that
        // was absent. Without them, the checks after the loop would report a null field a second
        // time as missing.
        var titleWasNull = false
        var labelWasNull = false
        var bodyWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader)
                        titleWasNull = true
                    } else {
                        title = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("label", "label", reader)
                        labelWasNull = true
                    } else {
                        label = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("body", "body", reader)
                        bodyWasNull = true
                    } else {
                        body = result
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null value was already reported above; only report properties that never appeared.
        if (!titleWasNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader)
        }
        if (!labelWasNull && label == null) {
            errors = errors + Util.missingProperty("label", "label", reader)
        }
        if (!bodyWasNull && body == null) {
            errors = errors + Util.missingProperty("body", "body", reader)
        }
        // The errors are joined with newlines into one message. E.g. {"title": null, "body": "x"}
        // yields an unexpected-null error for title and a missing-property error for label, and no
        // object is built.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reaching this line means no error was recorded, which requires title, label and body to
        // each hold a non-null string, so the casts succeed.
        return PharmaRxAcknowledgement(
            (title as String),
            (label as String),
            (body as String)
        )
    }

    /**
     * A null value is rejected with KotlinNullPointerException. Otherwise the keys are written in
     * the order title, label, body.
     */
    override fun toJson(writer: JsonWriter, value: PharmaRxAcknowledgement?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(PharmaRxAcknowledgement)"
}

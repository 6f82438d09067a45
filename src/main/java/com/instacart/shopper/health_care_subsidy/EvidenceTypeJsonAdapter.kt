/*
 * Converts EvidenceType to and from a JSON object with the string fields "id" and "title" using
 * Moshi. Reading gathers every null or missing-field error into one set and throws them together
 * as a single JsonDataException once the object is closed, so a caller sees every problem in one
 * message. Writing emits both fields in a fixed order and rejects a null value.
 */
package com.instacart.shopper.health_care_subsidy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EvidenceTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvidenceType>() {
    /**
     * selectName returns 0 for "id", 1 for "title" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): EvidenceType {
        var idValue: String? = null
        var idSet = false
        var titleValue: String? = null
        var titleSet = false
        reader.beginObject()
        // Errors pile up here instead of throwing at the first one; as a Set it also drops a
        // repeated identical message.
        var exceptionsResult: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields sent by
                    // the server do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                        idValue = stringAdapter.fromJson(reader)
                        if (idValue == null) {
                            exceptionsResult += Util.unexpectedNull("id", "id", reader).message.orEmpty()
                            // Marking the field as seen keeps the missing-property check below
                            // from adding a second error for the same key.
                            idSet = true // No further error for this property
                        }
                    }
                1 -> {
                        titleValue = stringAdapter.fromJson(reader)
                        if (titleValue == null) {
                            exceptionsResult += Util.unexpectedNull("title", "title", reader).message.orEmpty()
                            titleSet = true // No further error for this property
                        }
                    }
            }
        }
        reader.endObject()
        // For example, {"title":"W-2"} leaves idValue null and idSet false, so only a missing "id"
        // error is added.
        if (idValue == null && !idSet) {
            exceptionsResult += Util.missingProperty("id", "id", reader).message.orEmpty()
        }
        if (titleValue == null && !titleSet) {
            exceptionsResult += Util.missingProperty("title", "title", reader).message.orEmpty()
        }
        if (exceptionsResult.isNotEmpty()) throw JsonDataException(exceptionsResult.joinToString("\n"))

        // These assertions cannot fail, because any null value would have added an error and
        // thrown above.
        return EvidenceType(
            id = idValue!!,
            title = titleValue!!
        )
    }

    override fun toJson(writer: JsonWriter, value: EvidenceType?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EvidenceType").append(')')
    }
}

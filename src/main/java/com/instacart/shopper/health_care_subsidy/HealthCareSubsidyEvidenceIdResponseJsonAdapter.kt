/*
 * Reads and writes HealthCareSubsidyEvidenceIdResponse as a JSON object holding a single string
 * "evidence_id" through Moshi. A null or absent value produces an error message, and the messages
 * are thrown together as one JsonDataException after the object is closed; other keys are skipped.
 */
package com.instacart.shopper.health_care_subsidy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HealthCareSubsidyEvidenceIdResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HealthCareSubsidyEvidenceIdResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("evidence_id")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "evidenceId")

    override fun fromJson(reader: JsonReader): HealthCareSubsidyEvidenceIdResponse {
        var evidenceIdValue: String? = null
        var evidenceIdSet = false
        reader.beginObject()
        var exceptionsResult: Set<String> = emptySet()
        while (reader.hasNext()) {
            // Only "evidence_id" maps to 0; every other name gives -1 and is skipped with its
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                        evidenceIdValue = stringAdapter.fromJson(reader)
                        if (evidenceIdValue == null) {
                            exceptionsResult += Util.unexpectedNull("evidenceId", "evidence_id", reader).message.orEmpty()
                            // Setting the flag after a null keeps the absence check below from
                            // reporting the same key again as missing.
                            evidenceIdSet = true // No further error for this property
                        }
                    }
            }
        }
        reader.endObject()
        // An object such as {} or {"other":1} ends the loop with the value null and the flag
        // false, so this adds the missing-property error.
        if (evidenceIdValue == null && !evidenceIdSet) {
            exceptionsResult += Util.missingProperty("evidenceId", "evidence_id", reader).message.orEmpty()
        }
        if (exceptionsResult.isNotEmpty()) throw JsonDataException(exceptionsResult.joinToString("\n"))

        // The assertion cannot fail here, since a null value would have raised an error above.
        return HealthCareSubsidyEvidenceIdResponse(
            evidenceId = evidenceIdValue!!
        )
    }

    override fun toJson(writer: JsonWriter, value: HealthCareSubsidyEvidenceIdResponse?) {
        // Null input is refused; writing nullable values needs this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("evidence_id")
        stringAdapter.toJson(writer, value.evidenceId)
        writer.endObject()
    }

    /**
     * The capacity 63 only presizes the builder; the result reads
     * GeneratedJsonAdapter(HealthCareSubsidyEvidenceIdResponse).
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("HealthCareSubsidyEvidenceIdResponse")
                .append(')')
    }
}

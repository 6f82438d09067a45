/*
 * Converts ISPostDeliveryAlcoholIdentificationsServerTapeJob to and from a JSON object with the
 * single key "deliveryId" through Moshi. fromJson collects problems into one set and throws them
 * together. toJson writes the one field and rejects a null job.
 */
package com.instacart.shopper.core_job

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ISPostDeliveryAlcoholIdentificationsServerTapeJobJsonAdapter(moshi: Moshi) :
    JsonAdapter<ISPostDeliveryAlcoholIdentificationsServerTapeJob>() {
    /**
     * selectName returns 0 for "deliveryId" and -1 for any other key.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("deliveryId")

    public val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "deliveryId")

    override fun toString(): String =
            "GeneratedJsonAdapter(ISPostDeliveryAlcoholIdentificationsServerTapeJob)"

    override
    fun fromJson(reader: JsonReader): ISPostDeliveryAlcoholIdentificationsServerTapeJob {
        // All problems are collected and reported together.
        var errors: Set<String?> = emptySet()
        var deliveryId: Long? = null
        // This flag is set only when the key holds explicit JSON null, so the check after the loop
        // does not add a second message for the same field.
        var deliveryIdMissing = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _fromJson = longAdapter.fromJson(reader)
                    if (_fromJson == null) {
                        errors = errors + Util.unexpectedNull("deliveryId", "deliveryId", reader).message
                        deliveryIdMissing = true
                    } else {
                        deliveryId = _fromJson
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their whole values are skipped, so extra fields in a stored
                    // job do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {}, deliveryId stays null and the flag stays false, so a missing-property message is
        // added. For {"deliveryId":null}, only the earlier null message is reported.
        if (deliveryId == null && !deliveryIdMissing) {
            errors = errors + Util.missingProperty("deliveryId", "deliveryId", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // This line runs only when deliveryId was read as a non-null number, because every other
        // path threw above.
        return ISPostDeliveryAlcoholIdentificationsServerTapeJob(deliveryId!!)
    }

    override
    fun toJson(
        writer: JsonWriter,
        value_: ISPostDeliveryAlcoholIdentificationsServerTapeJob?
    ) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryId")
        longAdapter.toJson(writer, value_.deliveryId)
        writer.endObject()
    }
}

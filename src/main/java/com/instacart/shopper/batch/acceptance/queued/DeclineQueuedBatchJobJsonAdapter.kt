/*
 * Reads and writes DeclineQueuedBatchJob as a JSON object with batch_id and expired keys. fromJson
 * walks the object once, matching names by index through options, handing values to Moshi's Long
 * and Boolean adapters and skipping unknown keys. It collects every null or missing-field message
 * and throws them together as one JsonDataException. toJson writes both fields in the same key
 * order.
 */
package com.instacart.shopper.batch.acceptance.queued

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeclineQueuedBatchJobJsonAdapter(moshi: Moshi) : JsonAdapter<DeclineQueuedBatchJob>() {
    /**
     * The index order here drives the when branches below: 0 is batch_id and 1 is expired.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("batch_id", "expired")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "batchId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "expired")

    override fun fromJson(reader: JsonReader): DeclineQueuedBatchJob {
        var batchId: Long? = null
        var expired: Boolean? = null
        // Separate null flags keep an explicit JSON null from also being reported as a missing
        // property.
        var isBatchIdNull = false
        var isExpiredNull = false
        // Example: {"batch_id": null} ends with two messages, an unexpected null for batchId and a
        // missing property for expired.
        val exceptionsList = mutableSetOf<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val batchIdValue = longAdapter.fromJson(reader)
                    if (batchIdValue == null) {
                        exceptionsList.add(Util.unexpectedNull("batchId", "batch_id", reader).message.orEmpty())
                        isBatchIdNull = true
                    } else {
                        batchId = batchIdValue
                    }
                }

                1 -> {
                    val expiredValue = booleanAdapter.fromJson(reader)
                    if (expiredValue == null) {
                        exceptionsList.add(Util.unexpectedNull("expired", "expired", reader).message.orEmpty())
                        isExpiredNull = true
                    } else {
                        expired = expiredValue
                    }
                }

                -1 -> {
                    // Unknown keys are consumed name first, then value, so the reader stays on the
                    // next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (!isBatchIdNull && batchId == null) {
            exceptionsList.add(Util.missingProperty("batchId", "batch_id", reader).message.orEmpty())
        }

        if (!isExpiredNull && expired == null) {
            exceptionsList.add(Util.missingProperty("expired", "expired", reader).message.orEmpty())
        }

        if (exceptionsList.isNotEmpty()) {
            throw JsonDataException(exceptionsList.joinToString("\n"))
        }

        // The non-null assertions hold because any unset field added a message and caused the
        // throw above.
        return DeclineQueuedBatchJob(
            batchId = batchId!!,
            expired = expired!!
        )
    }

    override fun toJson(writer: JsonWriter, value: DeclineQueuedBatchJob?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("batch_id")
        longAdapter.toJson(writer, value.batchId)
        writer.name("expired")
        booleanAdapter.toJson(writer, value.expired)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("DeclineQueuedBatchJob")
            append(')')
        }
}

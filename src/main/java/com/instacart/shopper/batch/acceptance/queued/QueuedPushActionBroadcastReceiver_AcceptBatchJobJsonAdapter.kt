/*
 * Reads and writes AcceptBatchJob as a JSON object with two required long fields, queued_batch_id
 * and current_batch_id, both going through one shared long adapter. fromJson walks the object once
 * and collects every problem in a set instead of failing on the first. It checks for absent fields
 * only after the object is closed, then throws one JsonDataException that lists them all. toJson
 * writes the same two names, so its output reads back through fromJson.
 */
package com.instacart.shopper.batch.acceptance.queued

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QueuedPushActionBroadcastReceiver_AcceptBatchJobJsonAdapter(moshi: Moshi) :
    JsonAdapter<QueuedPushActionBroadcastReceiver.AcceptBatchJob>() {
    /**
     * selectName returns the index in this list, so 0 means queued_batch_id and 1 means
     * current_batch_id; reordering these breaks the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "queued_batch_id",
        "current_batch_id",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "queuedBatchId",
    )

    override fun toString(): String = "GeneratedJsonAdapter(QueuedPushActionBroadcastReceiver.AcceptBatchJob)"

    override fun fromJson(reader: JsonReader): QueuedPushActionBroadcastReceiver.AcceptBatchJob {
        // Every problem found is collected and reported together at the end.
        var errors: Set<String> = emptySet()
        var queuedBatchId: Long? = null
        var currentBatchId: Long? = null
        // Set when a field was present but null, so the missing-property check below does not add
        // a second error for the same field.
        var queuedBatchIdNullable = false
        var currentBatchIdNullable = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors +
                            Util.unexpectedNull("queuedBatchId", "queued_batch_id", reader).message.orEmpty()
                        queuedBatchIdNullable = true
                        continue
                    }
                    // A repeated key overwrites the earlier value.
                    queuedBatchId = value
                }
                1 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors +
                            Util.unexpectedNull("currentBatchId", "current_batch_id", reader).message.orEmpty()
                        currentBatchIdNullable = true
                        continue
                    }
                    currentBatchId = value
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // ensure nullability
        if (!queuedBatchIdNullable && queuedBatchId == null) {
            errors = errors +
                Util.missingProperty("queuedBatchId", "queued_batch_id", reader).message.orEmpty()
        }
        if (!currentBatchIdNullable && currentBatchId == null) {
            errors = errors +
                Util.missingProperty("currentBatchId", "current_batch_id", reader).message.orEmpty()
        }
        // Example: {"queued_batch_id": null} yields an unexpected-null error for queuedBatchId and
        // a missing-property error for currentBatchId, thrown together as one message joined by
        // newlines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Reached only with both values set, since any null or absent field added an error and
        // threw above.
        return QueuedPushActionBroadcastReceiver.AcceptBatchJob(queuedBatchId!!, currentBatchId!!)
    }

    override fun toJson(writer: JsonWriter, value: QueuedPushActionBroadcastReceiver.AcceptBatchJob?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queued_batch_id")
        longAdapter.toJson(writer, value.queuedBatchId)
        writer.name("current_batch_id")
        longAdapter.toJson(writer, value.currentBatchId)
        writer.endObject()
    }
}

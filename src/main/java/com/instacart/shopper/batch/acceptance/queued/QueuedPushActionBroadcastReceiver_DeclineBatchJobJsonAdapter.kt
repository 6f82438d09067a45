/*
 * Reads and writes DeclineBatchJob as a JSON object with a required long queued_batch_id and a
 * required boolean expire, each through its own primitive adapter. fromJson matches names against
 * a fixed options table in one pass. It records every null or absent field in a set, then throws
 * one JsonDataException with all of them after the object is closed. toJson writes both names in
 * the same order, so its output reads back unchanged.
 */
package com.instacart.shopper.batch.acceptance.queued

import com.instacart.shopper.batch.acceptance.queued.QueuedPushActionBroadcastReceiver.DeclineBatchJob
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QueuedPushActionBroadcastReceiver_DeclineBatchJobJsonAdapter(moshi: Moshi) :
    JsonAdapter<QueuedPushActionBroadcastReceiver.DeclineBatchJob>() {

    /**
     * selectName returns the index in this list, so 0 is queued_batch_id and 1 is expire; the when
     * below depends on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "queued_batch_id",
        "expire",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "queuedBatchId",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "expire",
    )

    override fun toString(): String = "GeneratedJsonAdapter(QueuedPushActionBroadcastReceiver.DeclineBatchJob)"

    override fun fromJson(reader: JsonReader): DeclineBatchJob {
        // Every problem found is collected and reported together at the end.
        var errors: Set<String> = emptySet()
        var queuedBatchId: Long? = null
        var expire: Boolean? = null
        var queuedBatchIdNullable = false
        // Marks a field seen with a null value, so it gets only the unexpected-null error and not
        // also a missing-property error.
        var expireNullable = false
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
                    queuedBatchId = value
                }
                1 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors +
                            Util.unexpectedNull("expire", "expire", reader).message.orEmpty()
                        expireNullable = true
                        continue
                    }
                    expire = value
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as a whole, nested objects or arrays included, so extra
                    // fields never fail the parse.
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
        if (!expireNullable && expire == null) {
            errors = errors +
                Util.missingProperty("expire", "expire", reader).message.orEmpty()
        }
        // Example: {"queued_batch_id": 7, "expire": null} reaches here with one unexpected-null
        // error for expire and throws, while {"queued_batch_id": 7, "expire": false} passes with
        // no errors.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return DeclineBatchJob(queuedBatchId!!, expire!!)
    }

    override fun toJson(writer: JsonWriter, value: DeclineBatchJob?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queued_batch_id")
        longAdapter.toJson(writer, value.queuedBatchId)
        writer.name("expire")
        booleanAdapter.toJson(writer, value.expire)
        writer.endObject()
    }
}

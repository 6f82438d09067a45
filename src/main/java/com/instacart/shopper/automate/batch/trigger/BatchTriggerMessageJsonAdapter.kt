/*
 * Reads and writes BatchTriggerMessage as a JSON object with one numeric batch_id field. fromJson
 * keeps the last batch_id it sees, skips any other names, and uses a bit mask to record whether
 * batch_id appeared. A null batch_id is collected as an error and thrown as JsonDataException once
 * the object closes.
 */
package com.instacart.shopper.automate.batch.trigger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Precompiled JsonAdapter from generated class.
 */
internal class BatchTriggerMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatchTriggerMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("batch_id")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "batchId")

    override fun fromJson(reader: JsonReader): BatchTriggerMessage {
        // Null values are collected and reported together after reading
        var errors: Set<String> = emptySet()
        var batchId = 0L
        // Starts with all bits set; bit 0 is cleared once batch_id is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull(
                            "batchId", "batch_id", reader
                        ).message.orEmpty()
                    } else {
                        batchId = value
                    }
                    // After one batch_id the mask is 0x1.inv(), which is -2.
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown names and their values are skipped, so extra fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // If batch_id was absent, the mask stays -1 and the default constructor gives batchId 0.
        return if (mask0 == 0x00000001.inv()) {
            BatchTriggerMessage(
                batchId = batchId
            )
        } else {
            BatchTriggerMessage()
        }
    }

    override fun toJson(writer: JsonWriter, value: BatchTriggerMessage?) {
        // A null value is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_id")
        longAdapter.toJson(writer, value.batchId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BatchTriggerMessage)"
}

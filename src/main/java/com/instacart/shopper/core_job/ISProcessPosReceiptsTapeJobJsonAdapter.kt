/*
 * Converts ISProcessPosReceiptsTapeJob to and from a JSON object keyed batchId, deliveryId and
 * receiptPaths. fromJson reads the object in one pass and skips unknown keys. It collects null and
 * missing-key problems as messages, then either builds the job or throws one JsonDataException
 * that lists them all. toJson writes the same three keys with the same field adapters, so its
 * output reads back through fromJson.
 */
package com.instacart.shopper.core_job

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ISProcessPosReceiptsTapeJobJsonAdapter(moshi: Moshi) : JsonAdapter<ISProcessPosReceiptsTapeJob>() {
    /**
     * Key order matters here. selectName returns the index of the matched name (0 batchId, 1
     * deliveryId, 2 receiptPaths) or -1, and the when below branches on those indices.
     */
    val options: JsonReader.Options = JsonReader.Options.of("batchId", "deliveryId", "receiptPaths")
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "batchId")
    val listOfNullableEAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "receiptPaths")

    override fun fromJson(reader: JsonReader): ISProcessPosReceiptsTapeJob {
        // Error messages are gathered in a set, so the same message added twice appears only once
        // in the final exception text.
        var set: Set<String> = emptySet()
        reader.beginObject()
        var batchId: Long? = null
        var deliveryId: Long? = null
        var receiptPaths: List<String>? = null
        var receiptPathsSet = false
        // Each *Set flag records that the key was present with a null value. The missing-key check
        // after the loop then does not add a second message for the same field.
        var deliveryIdSet = false
        var batchIdSet = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result: Long? = this.longAdapter.fromJson(reader)
                    if (result == null) {
                        set = set + Util.unexpectedNull("batchId", "batchId", reader).message.orEmpty()
                        batchIdSet = true
                    } else {
                        // A repeated key overwrites the earlier value. For example, batchId 5
                        // followed by batchId 7 yields 7.
                        batchId = result
                    }
                }
                1 -> {
                    val result: Long? = this.longAdapter.fromJson(reader)
                    if (result == null) {
                        set = set + Util.unexpectedNull("deliveryId", "deliveryId", reader).message.orEmpty()
                        deliveryIdSet = true
                    } else {
                        deliveryId = result
                    }
                }
                2 -> {
                    val result: List<String>? = this.listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        set = set + Util.unexpectedNull("receiptPaths", "receiptPaths", reader).message.orEmpty()
                        receiptPathsSet = true
                    } else {
                        receiptPaths = result
                    }
                }
            }
        }
        reader.endObject()
        if (!batchIdSet && batchId == null) {
            set = set + Util.missingProperty("batchId", "batchId", reader).message.orEmpty()
        }
        if (!deliveryIdSet && deliveryId == null) {
            set = set + Util.missingProperty("deliveryId", "deliveryId", reader).message.orEmpty()
        }
        if (receiptPaths == null && !receiptPathsSet) {
            set = set + Util.missingProperty("receiptPaths", "receiptPaths", reader).message.orEmpty()
        }
        // The !! assertions below hold here: an empty set means each of the three fields was read
        // with a non-null value.
        if (set.size == 0) {
            return ISProcessPosReceiptsTapeJob(batchId!!, deliveryId!!, receiptPaths!!)
        } else {
            // Messages are joined with newlines. For example, a null batchId plus an absent
            // receiptPaths yields a two-line message.
            throw JsonDataException(set.joinToString(separator = "\n"))
        }
    }

    override fun toJson(writer: JsonWriter, value: ISProcessPosReceiptsTapeJob?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("batchId")
            this.longAdapter.toJson(writer, value.batchId)
            writer.name("deliveryId")
            this.longAdapter.toJson(writer, value.deliveryId)
            writer.name("receiptPaths")
            this.listOfNullableEAdapter.toJson(writer, value.receiptPaths)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ISProcessPosReceiptsTapeJob)"
    }
}

/*
 * Converts ISPostPosReceiptServerTapeJob to and from a JSON object. fromJson matches names through
 * a fixed Options table and reads each field through one shared Long or String adapter. It tracks,
 * for every field, whether an explicit null was seen. Every problem is collected before a single
 * JsonDataException is thrown with the messages joined by newlines. toJson writes the same three
 * names, so its output can be read back by fromJson.
 */
package com.instacart.shopper.core_job

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ISPostPosReceiptServerTapeJobJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISPostPosReceiptServerTapeJob>() {

    /**
     * 47 is only the StringBuilder's starting capacity and does not limit the text.
     */
    public override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").append("ISPostPosReceiptServerTapeJob").append(')') }

    /**
     * selectName returns the index in this list: 0 batchId, 1 deliveryId, 2 receiptPath, or -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("batchId", "deliveryId", "receiptPath")
    /**
     * Both batchId and deliveryId are read and written through this one adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "batchId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "receiptPath")

    override fun fromJson(reader: JsonReader): ISPostPosReceiptServerTapeJob {
        // Errors are gathered rather than thrown at once, so a single exception reports every bad
        // field.
        var errors: Set<String?> = emptySet()
        var batchId: Long? = null
        var deliveryId: Long? = null
        var receiptPath: String? = null
        // These flags become true only when a field is present with a null value. They stop the
        // later missing-property check from adding a second message for that field.
        var batchIdSet = false
        var deliveryIdSet = false
        var receiptPathSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // batchId
                    val result = longAdapter.fromJson(reader)
                    // Example: {"batchId":null,...} adds an unexpected-null message and sets
                    // batchIdSet, so no missing-property message is added for batchId.
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("batchId", "batchId", reader).message
                        batchIdSet = true
                    } else {
                        batchId = result
                    }
                }

                1 -> {
                    // deliveryId
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("deliveryId", "deliveryId", reader).message
                        deliveryIdSet = true
                    } else {
                        deliveryId = result
                    }
                }

                2 -> {
                    // receiptPath
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("receiptPath", "receiptPath", reader).message
                        receiptPathSet = true
                    } else {
                        receiptPath = result
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone leaves the value unread, and skipValue discards it so the
                    // next hasNext sees the following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"deliveryId":1,"receiptPath":"a"} reaches here with batchId null and
        // batchIdSet false, so a missing-property error is recorded.
        if (!batchIdSet && batchId == null) {
            errors = errors + Util.missingProperty("batchId", "batchId", reader).message
        }
        if (!deliveryIdSet && deliveryId == null) {
            errors = errors + Util.missingProperty("deliveryId", "deliveryId", reader).message
        }
        if (receiptPath == null && !receiptPathSet) {
            errors = errors + Util.missingProperty("receiptPath", "receiptPath", reader).message
        }
        // Example: a null batchId plus an absent receiptPath yields two messages on two lines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // An empty error set means every field was present and non-null, so none of these
        // assertions can throw.
        return ISPostPosReceiptServerTapeJob(
            batchId = batchId!!,
            deliveryId = deliveryId!!,
            receiptPath = receiptPath!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ISPostPosReceiptServerTapeJob?) {
        // Null values are rejected here; nullable writes need the adapter wrapped with nullSafe().
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        // Fields are always written in the same order, and each uses the adapter that fromJson
        // reads it with.
        writer.beginObject()
        writer.name("batchId")
        longAdapter.toJson(writer, value.batchId)
        writer.name("deliveryId")
        longAdapter.toJson(writer, value.deliveryId)
        writer.name("receiptPath")
        stringAdapter.toJson(writer, value.receiptPath)
        writer.endObject()
    }
}

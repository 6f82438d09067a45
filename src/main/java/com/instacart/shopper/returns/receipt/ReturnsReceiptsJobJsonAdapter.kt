/*
 * Moshi adapter that reads and writes ReturnsReceiptsJob as an object with the keys
 * return_batch_id and receiptPath. fromJson walks the object once and collects every null or
 * missing required property. It then throws a single JsonDataException, so all problems are
 * reported together. toJson always writes both keys in a fixed order.
 */
package com.instacart.shopper.returns.receipt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReturnsReceiptsJobJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnsReceiptsJob>() {
    /**
     * selectName returns 0 for return_batch_id and 1 for receiptPath, matching the when branches
     * below, and returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("return_batch_id", "receiptPath")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "returnBatchId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "receiptPath")

    override fun fromJson(reader: JsonReader): ReturnsReceiptsJob {
        var errors: Set<Throwable> = emptySet()
        var returnBatchId: Long? = null
        var receiptPath: String? = null
        // These flags separate an explicit null, already reported as unexpected, from an absent
        // key, so a null is not also reported as missing.
        var returnBatchIdSetToNull = false
        var receiptPathSetToNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        // With duplicate keys, a later non-null value overwrites the field but
                        // does not clear an error already recorded for an earlier null.
                        errors = errors + Util.unexpectedNull("returnBatchId", "return_batch_id", reader)
                        returnBatchIdSetToNull = true
                    } else {
                        returnBatchId = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("receiptPath", "receiptPath", reader)
                        receiptPathSetToNull = true
                    } else {
                        receiptPath = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"receiptPath":"a"} leaves returnBatchId null with the flag false, which
        // adds one missing-property error and throws below.
        if (returnBatchId == null && !returnBatchIdSetToNull) {
            errors = errors + Util.missingProperty("returnBatchId", "return_batch_id", reader)
        }
        if (receiptPath == null && !receiptPathSetToNull) {
            errors = errors + Util.missingProperty("receiptPath", "receiptPath", reader)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The casts cannot fail here, because any null field would have added an error and thrown
        // above.
        return ReturnsReceiptsJob(
                returnBatchId = returnBatchId as Long,
                receiptPath = receiptPath as String
        )
    }

    override fun toJson(writer: JsonWriter, value: ReturnsReceiptsJob?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("return_batch_id")
        longAdapter.toJson(writer, value.returnBatchId)
        writer.name("receiptPath")
        stringAdapter.toJson(writer, value.receiptPath)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReturnsReceiptsJob)"
}

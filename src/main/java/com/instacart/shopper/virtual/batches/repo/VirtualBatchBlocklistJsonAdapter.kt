/*
 * Reads and writes VirtualBatchBlocklist with Moshi and hands each order_deliveries element to a
 * list adapter built from the same Moshi instance. fromJson walks the object once, keeps the last
 * order_deliveries value it sees and skips every other key. It collects problems and throws them
 * together after the object is closed, so the reader has already moved past the whole object. A
 * missing key yields an empty list, while an explicit null is an error. toJson always writes the
 * order_deliveries key and rejects a null blocklist.
 */
package com.instacart.shopper.virtual.batches.repo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class VirtualBatchBlocklistJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VirtualBatchBlocklist>() {

    private val options: JsonReader.Options = JsonReader.Options.of("order_deliveries")

    private val listOfNullableEAdapter: JsonAdapter<List<VirtualBatchBlocklist.Operation>> = moshi.adapter(Types.newParameterizedType(List::class.java, VirtualBatchBlocklist.Operation::class.java), emptySet<Annotation>(), "operations")

    override fun fromJson(reader: JsonReader): VirtualBatchBlocklist {
        var operations: List<VirtualBatchBlocklist.Operation>? = null
        reader.beginObject()
        var error = emptySet<JsonDataException>()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val operationsResult = listOfNullableEAdapter.fromJson(reader)
                    // The continue skips the assignment, so operations keeps any value read
                    // earlier, but the error still fails the whole read.
                    if (operationsResult == null) {
                        error += Util.unexpectedNull("operations", "order_deliveries", reader)
                        continue
                    }
                    operations = operationsResult
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString("\n"))
        }

        // Example: {} gives an empty operations list, and {"order_deliveries":[]} gives the same
        // result.
        return VirtualBatchBlocklist(operations = operations ?: emptyList())
    }

    override fun toJson(
        writer: JsonWriter,
        value: VirtualBatchBlocklist?
    ) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("order_deliveries")
        listOfNullableEAdapter.toJson(writer, value.operations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VirtualBatchBlocklist)"
}

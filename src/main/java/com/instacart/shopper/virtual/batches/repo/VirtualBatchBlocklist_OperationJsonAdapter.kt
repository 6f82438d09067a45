/*
 * Converts one blocklist operation to and from JSON, using Moshi adapters for Long, String and
 * Date. fromJson accepts fields in any order, ignores unknown keys and lets a repeated key
 * overwrite the earlier value. It gathers every problem into one JsonDataException thrown after
 * the object is closed: a null delivery_id or operation_type, or a missing one. assigned_at may be
 * absent or null, and then it stays null. toJson writes the three keys in a fixed order and
 * rejects a null operation.
 */
package com.instacart.shopper.virtual.batches.repo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

internal class VirtualBatchBlocklist_OperationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VirtualBatchBlocklist.Operation>() {

    private val options: JsonReader.Options = JsonReader.Options.of("delivery_id", "operation_type", "assigned_at")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet<Annotation>(), "deliveryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "operationType")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet<Annotation>(), "assignedAt")

    override fun fromJson(reader: JsonReader): VirtualBatchBlocklist.Operation {
        var deliveryId: Long? = null
        var operationType: String? = null
        var assignedAt: Date? = null
        // These flags mark a key that was present but null, so the missing-property check later
        // does not add a second error for the same field.
        var deliveryIdSet = false
        var operationTypeSet = false
        reader.beginObject()
        var error = emptySet<JsonDataException>()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val deliveryIdResult = longAdapter.fromJson(reader)
                    if (deliveryIdResult == null) {
                        error += Util.unexpectedNull("deliveryId", "delivery_id", reader)
                        deliveryIdSet = true
                        continue
                    }
                    deliveryId = deliveryIdResult
                }
                1 -> {
                    val operationTypeResult = stringAdapter.fromJson(reader)
                    if (operationTypeResult == null) {
                        error += Util.unexpectedNull("operationType", "operation_type", reader)
                        operationTypeSet = true
                        continue
                    }
                    operationType = operationTypeResult
                }
                // There is no null check here: a JSON null and a missing key both leave assignedAt
                // null.
                2 -> assignedAt = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"operation_type":"x"} has no delivery_id, so deliveryIdSet is false and
        // deliveryId is null, which adds a missing-property error.
        if (!deliveryIdSet && deliveryId == null) {
            error += Util.missingProperty("deliveryId", "delivery_id", reader)
        }
        if (!operationTypeSet && operationType == null) {
            error += Util.missingProperty("operationType", "operation_type", reader)
        }
        if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString("\n"))
        }
        // These !! cannot fail. Reaching this line means neither field produced an error, so both
        // were read with non-null values.
        return VirtualBatchBlocklist.Operation(
            deliveryId = deliveryId!!,
            operationType = operationType!!,
            assignedAt = assignedAt
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: VirtualBatchBlocklist.Operation?
    ) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("delivery_id")
        longAdapter.toJson(writer, value.deliveryId)
        writer.name("operation_type")
        stringAdapter.toJson(writer, value.operationType)
        writer.name("assigned_at")
        nullableDateAdapter.toJson(writer, value.assignedAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VirtualBatchBlocklist.Operation)"
}

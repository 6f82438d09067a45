/*
 * Converts ActiveOrderDeliveryCard to and from JSON with Moshi's streaming API. fromJson matches
 * each key to an index in options and reads the value through a Long or String adapter. It skips
 * unknown keys and gathers every null or missing-field problem before throwing a single
 * JsonDataException. toJson writes all three keys in a fixed order.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActiveOrderDeliveryCardJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveOrderDeliveryCard>() {
    /**
     * This order sets the indices 0, 1 and 2 that selectName returns in fromJson; reordering the
     * names without changing the when branches would put values into the wrong properties.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("order_delivery_id", "batch_id", "order_delivery_status")

    /**
     * Used for both orderDeliveryId and batchId, since both are Long.
     */
    val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "orderDeliveryId")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "orderDeliveryStatus")

    override fun fromJson(reader: JsonReader): ActiveOrderDeliveryCard? {
        // Errors are collected and reported together once the whole object has been read
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var orderDeliveryId: Long? = null
        var batchId: Long? = null
        var orderDeliveryStatus: String? = null
        // These flags mark a key that was present with a null value, so the missing-property
        // checks after the loop skip it and each field produces at most one error.
        var orderDeliveryIdNull = false
        var batchIdNull = false
        var orderDeliveryStatusNull = false
        while (reader.hasNext()) {
            // If a key repeats, a later non-null value overwrites the earlier one, but an error
            // already added for an earlier null stays in the set.
            when (reader.selectName(options)) {
                0 -> {
                    val _orderDeliveryId = longAdapter.fromJson(reader)
                    if (_orderDeliveryId == null) {
                        // An explicit null is an error because the property is non-null, but
                        // reading goes on so that the remaining fields are still checked.
                        errors = errors + Util.unexpectedNull(
                            "orderDeliveryId",
                            "order_delivery_id",
                            reader
                        ).message.orEmpty()
                        orderDeliveryIdNull = true
                    } else {
                        orderDeliveryId = _orderDeliveryId
                    }
                }
                1 -> {
                    val _batchId = longAdapter.fromJson(reader)
                    if (_batchId == null) {
                        errors = errors + Util.unexpectedNull("batchId", "batch_id", reader).message.orEmpty()
                        batchIdNull = true
                    } else {
                        batchId = _batchId
                    }
                }
                2 -> {
                    val _orderDeliveryStatus = stringAdapter.fromJson(reader)
                    if (_orderDeliveryStatus == null) {
                        errors = errors + Util.unexpectedNull(
                            "orderDeliveryStatus",
                            "order_delivery_status",
                            reader
                        ).message.orEmpty()
                        orderDeliveryStatusNull = true
                    } else {
                        orderDeliveryStatus = _orderDeliveryStatus
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appears leaves both the value and its flag unset; for example, JSON
        // with only batch_id and order_delivery_status gives one missing-property error, for
        // order_delivery_id.
        if (orderDeliveryId == null && !orderDeliveryIdNull) {
            errors = errors + Util.missingProperty(
                "orderDeliveryId", "order_delivery_id",
                reader
            ).message.orEmpty()
        }
        if (batchId == null && !batchIdNull) {
            errors = errors + Util.missingProperty("batchId", "batch_id", reader).message.orEmpty()
        }
        if (orderDeliveryStatus == null && !orderDeliveryStatusNull) {
            errors = errors + Util.missingProperty(
                "orderDeliveryStatus", "order_delivery_status",
                reader
            ).message.orEmpty()
        }
        // The messages are joined with newlines, so one exception lists every bad field; because
        // errors is a Set, identical messages appear only once.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // These non-null assertions hold because an empty error set means every value was
        // assigned.
        return ActiveOrderDeliveryCard(
            orderDeliveryId = orderDeliveryId!!,
            batchId = batchId!!,
            orderDeliveryStatus = orderDeliveryStatus!!
        )
    }

    /**
     * A null value is rejected instead of being written; callers that need to write null must use
     * the nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: ActiveOrderDeliveryCard?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("order_delivery_id")
            longAdapter.toJson(writer, value_.orderDeliveryId)
            writer.name("batch_id")
            longAdapter.toJson(writer, value_.batchId)
            writer.name("order_delivery_status")
            stringAdapter.toJson(writer, value_.orderDeliveryStatus)
            writer.endObject()
        }
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("ActiveOrderDeliveryCard")
        append(')')
    }
}

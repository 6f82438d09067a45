/*
 * Converts ISPutOrPostCustomItemServerTapeJob to and from JSON objects with Moshi. The constructor
 * builds one adapter per value type, and both directions share these adapters. fromJson matches
 * each field name against an options table and passes its value to the matching adapter. It
 * collects every explicit null and every missing required field as a message, then throws a single
 * JsonDataException that lists them all. toJson writes all seven fields in a fixed order, with the
 * four ids and params being the required ones.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.data.orderitem.AddItemRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ISPutOrPostCustomItemServerTapeJobJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISPutOrPostCustomItemServerTapeJob>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches 0
     * to 6 in fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("batchId",
            "deliveryId", "orderItemId", "orderItemInFlightId", "params", "itemName",
            "typeSafeRequest")

    /**
     * This one Long adapter reads and writes all four id fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "batchId")

    /**
     * The map is read with values typed Any? so that any kind of JSON value inside params is
     * accepted.
     */
    private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<String, Any?>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "params")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "itemName")

    private val nullableAddItemRequestAdapter: JsonAdapter<AddItemRequest?> =
            moshi.adapter(AddItemRequest::class.java, emptySet(), "typeSafeRequest")

    override fun fromJson(reader: JsonReader): ISPutOrPostCustomItemServerTapeJob {
        // All problems are collected and reported together after the whole object was read.
        var errors: Set<String> = emptySet()
        // Each required field has a nullable holder and a Failed flag. A set flag means an
        // explicit null was already reported, so the missing-property check after the loop skips
        // that field and does not add a second message.
        var batchId: Long? = null
        var batchIdFailed = false
        var deliveryId: Long? = null
        var deliveryIdFailed = false
        var orderItemId: Long? = null
        var orderItemIdFailed = false
        var orderItemInFlightId: Long? = null
        var orderItemInFlightIdFailed = false
        var params: Map<String, Any?>? = null
        var paramsFailed = false
        var itemName: String? = null
        var typeSafeRequest: AddItemRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For example, "batchId": null makes the adapter return null, which adds an
                    // unexpected-null message and sets batchIdFailed. The loop keeps reading the
                    // remaining fields instead of stopping.
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("batchId", "batchId", reader).message.orEmpty()
                        batchIdFailed = true
                    } else {
                        batchId = result
                    }
                }
                1 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("deliveryId", "deliveryId", reader).message.orEmpty()
                        deliveryIdFailed = true
                    } else {
                        deliveryId = result
                    }
                }
                2 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("orderItemId", "orderItemId", reader).message.orEmpty()
                        orderItemIdFailed = true
                    } else {
                        orderItemId = result
                    }
                }
                3 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("orderItemInFlightId", "orderItemInFlightId",
                                reader).message.orEmpty()
                        orderItemInFlightIdFailed = true
                    } else {
                        orderItemInFlightId = result
                    }
                }
                4 -> {
                    val result = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("params", "params", reader).message.orEmpty()
                        paramsFailed = true
                    } else {
                        params = result
                    }
                }
                // These two fields raise no error when they are null or absent. A null itemName is
                // turned into an empty string when the object is built.
                5 -> itemName = nullableStringAdapter.fromJson(reader)
                6 -> typeSafeRequest = nullableAddItemRequestAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so that the reader lands on the
                    // next name or on the end of the object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"batchId": null} with no deliveryId yields two messages. The first is the
        // null message for batchId, whose flag suppresses a duplicate here. The second is a
        // missing-property message for deliveryId.
        if (!batchIdFailed && batchId == null) {
            errors = errors + Util.missingProperty("batchId", "batchId", reader).message.orEmpty()
        }
        if (!deliveryIdFailed && deliveryId == null) {
            errors = errors + Util.missingProperty("deliveryId", "deliveryId", reader).message.orEmpty()
        }
        if (!orderItemIdFailed && orderItemId == null) {
            errors = errors + Util.missingProperty("orderItemId", "orderItemId", reader).message.orEmpty()
        }
        if (!orderItemInFlightIdFailed && orderItemInFlightId == null) {
            errors = errors + Util.missingProperty("orderItemInFlightId", "orderItemInFlightId",
                    reader).message.orEmpty()
        }
        if (!paramsFailed && params == null) {
            errors = errors + Util.missingProperty("params", "params", reader).message.orEmpty()
        }
        // Because errors is a Set, identical messages collapse into one. The remaining messages
        // are joined one per line.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // This point is reached only when no error was recorded, which means every required holder
        // is non-null here.
        return ISPutOrPostCustomItemServerTapeJob(
            batchId = batchId!!,
            deliveryId = deliveryId!!,
            orderItemId = orderItemId!!,
            orderItemInFlightId = orderItemInFlightId!!,
            params = params!! as Map<String, Any>,
            itemName = itemName.orEmpty(),
            typeSafeRequest = typeSafeRequest
        )
    }

    override fun toJson(writer: JsonWriter, value: ISPutOrPostCustomItemServerTapeJob?) {
        // A null value is rejected rather than written as JSON null. The message points callers to
        // the nullSafe wrapper for nullable values.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names and values are written as pairs in the same order as the options table, including
        // typeSafeRequest when it is null.
        writer.beginObject()
        writer.name("batchId")
        longAdapter.toJson(writer, value.batchId)
        writer.name("deliveryId")
        longAdapter.toJson(writer, value.deliveryId)
        writer.name("orderItemId")
        longAdapter.toJson(writer, value.orderItemId)
        writer.name("orderItemInFlightId")
        longAdapter.toJson(writer, value.orderItemInFlightId)
        writer.name("params")
        mapOfNullableKNullableVAdapter.toJson(writer, value.params)
        writer.name("itemName")
        nullableStringAdapter.toJson(writer, value.itemName)
        writer.name("typeSafeRequest")
        nullableAddItemRequestAdapter.toJson(writer, value.typeSafeRequest)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISPutOrPostCustomItemServerTapeJob)"
}

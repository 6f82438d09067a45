/*
 * Reads and writes the seven-field meta object of the return-receipt-upload state as JSON with
 * Moshi. fromJson walks the object once and sends each known key through one of four delegate
 * adapters. As it goes, it records in a bitmask which fields were seen and collects null errors
 * for the three required lists. After the object closes, it throws all collected errors together.
 * It then builds the value directly when all seven keys appeared, or through the Kotlin defaults
 * constructor when some were missing. toJson writes the same seven keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.OmegaStateReturnReceiptUpload.MetaReturnReceiptUpload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateReturnReceiptUpload_MetaReturnReceiptUploadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetaReturnReceiptUpload>() {
    /**
     * The positions in this list are the indexes that selectName returns, so they must stay in
     * step with the branch numbers and mask bits in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("batch_ids",
            "order_delivery_ids", "warehouse_location_id", "warehouse_id",
            "shopper_order_item_return_ids", "due_at", "ordered_work_unit_ids")

    /**
     * The three required lists share this adapter; a JSON null still comes back from it as null,
     * which fromJson turns into an error.
     */
    val listOfNullableEAdapter: JsonAdapter<List<Long>> =
            moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java,
            Long::class.javaObjectType), emptySet(), "batchIds")

    /**
     * warehouse_location_id and warehouse_id share this adapter, and both accept JSON null.
     */
    val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "warehouseLocationId")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "dueAt")

    /**
     * This has the same element type as listOfNullableEAdapter, but here a null result is stored
     * as is for ordered_work_unit_ids.
     */
    val nullableListOfNullableEAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter<List<Long>?>(Types.newParameterizedType(List::class.java,
            Long::class.javaObjectType), emptySet(), "workUnitIds")

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateReturnReceiptUpload.MetaReturnReceiptUpload)"

    override fun fromJson(reader: JsonReader): MetaReturnReceiptUpload {
        var batchIds: List<Long>? = null
        var orderDeliveryIds: List<Long>? = null
        var warehouseLocationId: Long? = null
        var warehouseId: Long? = null
        var shopperOrderItemReturnIds: List<Long>? = null
        var dueAt: String? = null
        var workUnitIds: List<Long>? = null
        // Errors are collected rather than thrown at once, so that one exception reports every
        // required list that was null.
        var errors: Set<String?> = emptySet()
        // A cleared bit marks a field that was read; set bits fall back to the constructor default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    // An explicit null for a required list is recorded as an error, but its bit is
                    // still cleared below; the error is thrown before the mask is ever used.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
                    } else {
                        batchIds = value
                    }
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message
                    } else {
                        orderDeliveryIds = value
                    }
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    // A JSON null is kept as null here, and a repeated key simply overwrites the
                    // earlier value because its bit is already cleared.
                    warehouseLocationId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    warehouseId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("shopperOrderItemReturnIds",
                                "shopper_order_item_return_ids", reader).message
                    } else {
                        shopperOrderItemReturnIds = value
                    }
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    dueAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The throw comes after endObject, so the whole object has been consumed; the messages are
        // joined one per line.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // -128 is -1 with its low seven bits cleared, meaning all seven keys were read; a body
        // lacking only due_at leaves bit 0x20 set, giving -96, and takes the reflective path
        // below.
        if (mask == -128) {
            // Each !! holds here, because the key was read and a null would already have thrown
            // above.
            return MetaReturnReceiptUpload(
                    batchIds = batchIds!!,
                    orderDeliveryIds = orderDeliveryIds!!,
                    warehouseLocationId = warehouseLocationId,
                    warehouseId = warehouseId,
                    shopperOrderItemReturnIds = shopperOrderItemReturnIds!!,
                    dueAt = dueAt,
                    workUnitIds = workUnitIds
            )
        }
        // Some fields were absent, so the synthetic defaults constructor fills them in.
        return MetaReturnReceiptUpload::class.java.getDeclaredConstructor(List::class.java,
                List::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
                List::class.java, String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .newInstance(batchIds, orderDeliveryIds, warehouseLocationId, warehouseId,
                        shopperOrderItemReturnIds, dueAt, workUnitIds, mask, null)
    }

    override fun toJson(writer: JsonWriter, meta: MetaReturnReceiptUpload?) {
        // Null is rejected here; callers that need nullable output must wrap this adapter with
        // nullSafe.
        if (meta == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, including the nullable ones; whether a null value keeps
        // its name depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("batch_ids")
        listOfNullableEAdapter.toJson(writer, meta.batchIds)
        writer.name("order_delivery_ids")
        listOfNullableEAdapter.toJson(writer, meta.orderDeliveryIds)
        writer.name("warehouse_location_id")
        nullableLongAdapter.toJson(writer, meta.warehouseLocationId)
        writer.name("warehouse_id")
        nullableLongAdapter.toJson(writer, meta.warehouseId)
        writer.name("shopper_order_item_return_ids")
        listOfNullableEAdapter.toJson(writer, meta.shopperOrderItemReturnIds)
        writer.name("due_at")
        nullableStringAdapter.toJson(writer, meta.dueAt)
        writer.name("ordered_work_unit_ids")
        nullableListOfNullableEAdapter.toJson(writer, meta.workUnitIds)
        writer.endObject()
    }
}

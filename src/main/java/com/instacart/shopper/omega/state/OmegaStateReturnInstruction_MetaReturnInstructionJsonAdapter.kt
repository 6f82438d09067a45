/*
 * Reads and writes the meta object of a return instruction, mapping nine snake_case JSON keys to
 * MetaReturnInstruction properties through list, Long and String adapters taken from Moshi.
 * fromJson records a message for each explicit null in a non-nullable list and throws them
 * together. It also tracks in a bit mask which keys appeared. When every key appeared it calls the
 * constructor directly; otherwise it calls, by reflection, a constructor that also takes the mask
 * and a marker, so properties whose keys were absent get their defaults. An absent key adds no
 * error here.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateReturnInstruction_MetaReturnInstructionJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateReturnInstruction.MetaReturnInstruction>() {
    /**
     * selectName returns the index into this list, so branch numbers 0 to 8 and the bit values 1
     * to 256 below follow this order.
     */
    @JvmField val options = JsonReader.Options.of(
        "batch_ids", "order_delivery_ids", "warehouse_location_id",
        "warehouse_id", "shopper_order_item_return_ids", "due_at", "ordered_work_unit_ids",
        "screen_title_text", "original_receipt_urls"
    )

    /**
     * Shared by batch_ids, order_delivery_ids and shopper_order_item_return_ids, which all read
     * non-null lists of Long.
     */
    @JvmField val listOfNullableEAdapter = moshi.adapter<List<Long>>(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(), "batchIds"
    )
    @JvmField val nullableLongAdapter = moshi.adapter<Long?>(
        Long::class.javaObjectType, emptySet(),
        "warehouseLocationId"
    )
    @JvmField val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "dueAt"
    )
    /**
     * Same list type as the adapter above, but used only for ordered_work_unit_ids, where null is
     * accepted.
     */
    @JvmField val nullableListOfNullableEAdapter = moshi.adapter<List<Long>>(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(), "workUnitIds"
    )
    @JvmField val originalReceiptUrlsAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "originalReceiptUrls"
    )

    override fun fromJson(reader: JsonReader): OmegaStateReturnInstruction.MetaReturnInstruction {
        // All problems are collected and reported together once the object has been read
        var errors: Set<String?> = emptySet()
        var _batchIds: List<Long>? = null
        var _orderDeliveryIds: List<Long>? = null
        var _warehouseLocationId: Long? = null
        var _warehouseId: Long? = null
        var _shopperOrderItemReturnIds: List<Long>? = null
        var _dueAt: String? = null
        var _workUnitIds: List<Long>? = null
        var _screenTitleText: String? = null
        var _originalReceiptUrls: List<String>? = null
        // A set bit of value 2 to the power n means the key at options index n was not seen; each
        // branch clears its own bit, from 1 through 256.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        // An explicit null for a non-nullable list is recorded, but the bit is
                        // still cleared, since the key did appear.
                        errors = errors + Util.unexpectedNull(
                            "batchIds", "batch_ids",
                            reader
                        ).message
                    } else {
                        _batchIds = result
                    }
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull(
                            "orderDeliveryIds", "order_delivery_ids",
                            reader
                        ).message
                    } else {
                        _orderDeliveryIds = result
                    }
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    // Nullable fields store whatever was read, including null, with no error.
                    _warehouseLocationId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    _warehouseId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull(
                            "shopperOrderItemReturnIds", "shopper_order_item_return_ids", reader
                        ).message
                    } else {
                        _shopperOrderItemReturnIds = result
                    }
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    _dueAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    _workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    _screenTitleText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    val result = originalReceiptUrlsAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull(
                            "originalReceiptUrls",
                            "original_receipt_urls",
                            reader
                        ).message
                    } else {
                        _originalReceiptUrls = result
                    }
                    mask0 = mask0 and (256.inv())
                }
            }
        }
        reader.endObject()

        // No missing-property check follows: absent keys are left to constructor defaults instead
        // of being reported.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The combined mask is -512, with all nine low bits clear; only then was every key seen,
        // so the four required lists are non-null and the plain constructor can take them with !!.
        // For example, if only due_at and ordered_work_unit_ids are missing, mask0 is -416 with
        // bits 32 and 64 still set, so this test fails and the reflective call gets that mask,
        // which makes dueAt and workUnitIds take their defaults.
        if (mask0 == (1.inv() and 2.inv() and 4.inv() and 8.inv() and 16.inv() and 32.inv() and 64.inv() and 128.inv() and 256.inv())) {
            return OmegaStateReturnInstruction.MetaReturnInstruction(
                _batchIds!!,
                _orderDeliveryIds!!,
                _warehouseLocationId,
                _warehouseId,
                _shopperOrderItemReturnIds!!,
                _dueAt,
                _workUnitIds,
                _screenTitleText,
                _originalReceiptUrls!!
            )
        }
        // The mask tells the constructor which properties fall back to their defaults
        return OmegaStateReturnInstruction.MetaReturnInstruction::class.java.getDeclaredConstructor(
            List::class.java, List::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
            List::class.java, String::class.java, List::class.java, String::class.java, List::class.java,
            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).apply { isAccessible = true }.newInstance(
            _batchIds,
            _orderDeliveryIds,
            _warehouseLocationId,
            _warehouseId,
            _shopperOrderItemReturnIds,
            _dueAt,
            _workUnitIds,
            _screenTitleText,
            _originalReceiptUrls,
            mask0,
            null
        )
    }

    /**
     * The names written here must match options so that the output can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value: OmegaStateReturnInstruction.MetaReturnInstruction?) {
        if (value == null) {
            // Throws instead of writing null; null values need the nullSafe wrapper named in the
            // message.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_ids")
        listOfNullableEAdapter.toJson(writer, value.batchIds)
        writer.name("order_delivery_ids")
        listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
        writer.name("warehouse_location_id")
        nullableLongAdapter.toJson(writer, value.warehouseLocationId)
        writer.name("warehouse_id")
        nullableLongAdapter.toJson(writer, value.warehouseId)
        writer.name("shopper_order_item_return_ids")
        listOfNullableEAdapter.toJson(writer, value.shopperOrderItemReturnIds)
        writer.name("due_at")
        nullableStringAdapter.toJson(writer, value.dueAt)
        writer.name("ordered_work_unit_ids")
        // workUnitIds may be null, and it is written under ordered_work_unit_ids, not under a name
        // taken from the property.
        nullableListOfNullableEAdapter.toJson(writer, value.workUnitIds)
        writer.name("screen_title_text")
        nullableStringAdapter.toJson(writer, value.screenTitleText)
        writer.name("original_receipt_urls")
        originalReceiptUrlsAdapter.toJson(writer, value.originalReceiptUrls)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, never any field values.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(OmegaStateReturnInstruction.MetaReturnInstruction)"
    }
}

/*
 * Converts MetaUltrafastPicking to and from a JSON object with snake_case keys, using one Moshi
 * adapter per property, each looked up once when this adapter is built. Reading walks the object's
 * keys, hands each known key to its property adapter and skips unknown ones. It records in a bit
 * mask which keys appeared, so absent properties can take the constructor's defaults. A null where
 * a value is required is gathered as an error message instead of being thrown at once, and all
 * such messages surface together after the object is closed. Writing emits every property under
 * its key in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.OmegaStateUltrafastPicking.MetaUltrafastPicking
import com.instacart.shopper.omega.state.meta.picking.Customer
import com.instacart.shopper.omega.state.meta.picking.PickingItem
import com.instacart.shopper.omega.state.meta.picking.PickingStep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateUltrafastPicking_MetaUltrafastPickingJsonAdapter(moshi: Moshi) :
    JsonAdapter<MetaUltrafastPicking>() {
    /**
     * The order of keys here fixes the indexes that selectName returns, so the when branches in
     * fromJson must follow the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "batch_ids",
            "step",
            "customer",
            "item",
            "is_split_order",
            "order_item_id",
            "location_code"
        )

    /**
     * The element type is the boxed Long, so Moshi sees the list as List<java.lang.Long>.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(),
            "batchIds"
        )

    private val nullablePickingStepAdapter: JsonAdapter<PickingStep?> =
        moshi.adapter(PickingStep::class.java, emptySet(), "step")

    private val nullableCustomerAdapter: JsonAdapter<Customer?> =
        moshi.adapter(Customer::class.java, emptySet(), "customer")

    private val nullablePickingItemAdapter: JsonAdapter<PickingItem?> =
        moshi.adapter(PickingItem::class.java, emptySet(), "item")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSplitOrder")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "orderItemId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "locationCode")

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateUltrafastPicking.MetaUltrafastPicking)"

    override fun fromJson(reader: JsonReader): MetaUltrafastPicking {
        // A Set, so a message raised twice is reported once; the messages are joined with newlines
        // into one JsonDataException after endObject.
        var errors: Set<String?> = emptySet()
        // Starts as an empty list, the same default used when batch_ids is absent.
        var batchIds: List<Long>? = emptyList<Long>()
        var step: PickingStep? = null
        var customer: Customer? = null
        var item: PickingItem? = null
        var isSplitOrder: Boolean? = null
        var orderItemId: Long? = null
        var locationCode: String? = null

        reader.beginObject()
        // A cleared bit marks a property read from JSON; set bits fall back to defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    // An explicit JSON null for batch_ids is an error; its bit is still cleared
                    // below, but the throw after endObject stops construction.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
                    } else {
                        batchIds = value
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> { step = nullablePickingStepAdapter.fromJson(reader); mask0 = mask0 and 2.inv() }
                2 -> { customer = nullableCustomerAdapter.fromJson(reader); mask0 = mask0 and 4.inv() }
                3 -> { item = nullablePickingItemAdapter.fromJson(reader); mask0 = mask0 and 8.inv() }
                // This branch clears no mask bit, so bit 16 stays set and isSplitOrder is passed
                // on as read, or as null if the key never appeared.
                4 -> { isSplitOrder = nullableBooleanAdapter.fromJson(reader) }
                5 -> { orderItemId = nullableLongAdapter.fromJson(reader); mask0 = mask0 and 32.inv() }
                6 -> { locationCode = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 64.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // -112 is -1 with bits 1, 2, 4, 8, 32 and 64 cleared (all but bit 16), so this path runs
        // only when every key except is_split_order was present. Example: reading just batch_ids
        // and step leaves mask0 at -4 and takes the else branch.
        return if (mask0 == -112) {
            MetaUltrafastPicking(batchIds!!, step, customer, item, isSplitOrder, orderItemId, locationCode)
        } else {
            // A set bit means the key was absent, so the default is used: an empty list here and
            // null for the other properties below.
            val effectiveBatchIds = if ((mask0 and 1) != 0) emptyList() else batchIds!!
            val effectiveStep = if ((mask0 and 2) != 0) null else step
            val effectiveCustomer = if ((mask0 and 4) != 0) null else customer
            val effectiveItem = if ((mask0 and 8) != 0) null else item
            val effectiveOrderItemId = if ((mask0 and 32) != 0) null else orderItemId
            val effectiveLocationCode = if ((mask0 and 64) != 0) null else locationCode
            MetaUltrafastPicking(
                batchIds = effectiveBatchIds,
                step = effectiveStep,
                customer = effectiveCustomer,
                item = effectiveItem,
                isSplitOrder = isSplitOrder,
                orderItemId = effectiveOrderItemId,
                locationCode = effectiveLocationCode
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MetaUltrafastPicking?) {
        // Rejects null instead of writing JSON null; wrapping this adapter with nullSafe() handles
        // null values.
        value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("batch_ids"); listOfNullableEAdapter.toJson(writer, value.batchIds)
        writer.name("step"); nullablePickingStepAdapter.toJson(writer, value.step)
        writer.name("customer"); nullableCustomerAdapter.toJson(writer, value.customer)
        writer.name("item"); nullablePickingItemAdapter.toJson(writer, value.item)
        writer.name("is_split_order"); nullableBooleanAdapter.toJson(writer, value.isSplitOrder)
        writer.name("order_item_id"); nullableLongAdapter.toJson(writer, value.orderItemId)
        writer.name("location_code"); nullableStringAdapter.toJson(writer, value.locationCode)
        writer.endObject()
    }
}

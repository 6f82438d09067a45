/*
 * Reads and writes a MetaRxCheckout as a JSON object with five snake_case keys. fromJson matches
 * each key to an index through options and stores its value. It clears one bit of _mask0 for each
 * key it sees and collects errors for the two lists that must not be null. It then calls the
 * constructor directly when all five keys were present. Otherwise it calls the defaults
 * constructor with the mask, so that unset parameters take their Kotlin defaults. toJson always
 * writes all five keys in a fixed order, using the same three sub-adapters that are created from
 * the Moshi instance when this adapter is built.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateRxCheckout_MetaRxCheckoutJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateRxCheckout.MetaRxCheckout>() {
    /**
     * The position of each name is the index that selectName returns (batch_ids is 0,
     * ordered_work_unit_ids is 4), so reordering this list means renumbering the when branches in
     * fromJson.
     */
    val options = JsonReader.Options.of("batch_ids", "order_delivery_ids",
        "warehouse_location_id", "warehouse_id", "ordered_work_unit_ids")

    /**
     * This adapter is shared by batch_ids and order_delivery_ids, and a JSON null from it is
     * recorded as an error in fromJson.
     */
    val listOfNullableEAdapter = moshi.adapter<List<Long>>(Types.newParameterizedType(
        List::class.java, Long::class.javaObjectType), emptySet(), "batchIds")

    val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
        "warehouseLocationId")

    /**
     * This has the same element type as the adapter above, but a null result from it is stored as
     * is in workUnitIds.
     */
    val nullableListOfNullableEAdapter = moshi.adapter<List<Long>?>(Types.newParameterizedType(
        List::class.java, Long::class.javaObjectType), emptySet(), "workUnitIds")

    override fun fromJson(reader: JsonReader): OmegaStateRxCheckout.MetaRxCheckout {
        var batchIds: List<Long>? = null
        var orderDeliveryIds: List<Long>? = null
        var warehouseLocationId: Long? = null
        var warehouseId: Long? = null
        var workUnitIds: List<Long>? = null
        // All bits start set, and each key seen clears its own bit, from bit 0 for batch_ids to
        // bit 4 for ordered_work_unit_ids; for example, seeing only batch_ids and warehouse_id
        // leaves 0xfffffff6.
        var _mask0 = -1
        reader.beginObject()

        // Null errors are gathered here instead of being thrown at once, so that a single
        // exception reports every required list that was null.
        var _missingProperties = emptySet<String?>()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _value = listOfNullableEAdapter.fromJson(reader)
                    if (_value == null) {
                        _missingProperties = _missingProperties +
                            Util.unexpectedNull("batchIds", "batch_ids", reader).message
                    } else {
                        batchIds = _value
                    }
                    // The bit is cleared even when the value was null, which is harmless because
                    // the missing-properties check throws before the mask is used.
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    val _value = listOfNullableEAdapter.fromJson(reader)
                    if (_value == null) {
                        _missingProperties = _missingProperties +
                            Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message
                    } else {
                        orderDeliveryIds = _value
                    }
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit JSON null is accepted here and still counts as set, so it is
                    // passed to the constructor instead of the default.
                    warehouseLocationId = nullableLongAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    warehouseId = nullableLongAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Index -1 means the name is not in options, and skipping both the name and
                    // the value keeps the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (_missingProperties.isNotEmpty()) {
            // Each error message sits on its own line of the exception text.
            throw JsonDataException(_missingProperties.joinToString("\n"))
        }

        // 0xffffffe0 is -1 with the low five bits cleared, which happens only when all five keys
        // were read. In both branches the elvis fallbacks only satisfy the non-null list types,
        // because a null list has already thrown.
        if (_mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly

            return OmegaStateRxCheckout.MetaRxCheckout(
                batchIds = batchIds ?: emptyList(),
                orderDeliveryIds = orderDeliveryIds ?: emptyList(),
                warehouseLocationId = warehouseLocationId,
                warehouseId = warehouseId,
                workUnitIds = workUnitIds
            )
        } else {
            // Invoke the synthetic defaults constructor reflectively, passing the mask of unset parameters

            return OmegaStateRxCheckout.MetaRxCheckout::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java, Long::class.javaObjectType,
                Long::class.javaObjectType, List::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).newInstance(
                batchIds ?: emptyList<Long>(),
                orderDeliveryIds ?: emptyList<Long>(),
                warehouseLocationId, warehouseId, workUnitIds, _mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateRxCheckout.MetaRxCheckout?) {
        // A null top-level value is rejected, so callers that need nulls must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_ids")
        listOfNullableEAdapter.toJson(writer, value.batchIds)
        writer.name("order_delivery_ids")
        listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
        writer.name("warehouse_location_id")
        // Null values are handed to the sub-adapter, and whether they appear in the output depends
        // on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value.warehouseLocationId)
        writer.name("warehouse_id")
        nullableLongAdapter.toJson(writer, value.warehouseId)
        writer.name("ordered_work_unit_ids")
        nullableListOfNullableEAdapter.toJson(writer, value.workUnitIds)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OmegaStateRxCheckout.MetaRxCheckout)"
    }
}

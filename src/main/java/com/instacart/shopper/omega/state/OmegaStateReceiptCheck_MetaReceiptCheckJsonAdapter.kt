/*
 * Converts OmegaStateReceiptCheck.MetaReceiptCheck to and from a JSON object with snake_case keys,
 * using Moshi adapters for lists of longs, nested string-to-boolean maps, longs and booleans.
 * fromJson records in a bit mask which keys with defaults appeared. It collects null and missing
 * errors and throws them together before any construction. When every defaulted key was present it
 * calls the constructor directly; otherwise it reflectively calls the defaults constructor,
 * passing the mask so Kotlin substitutes defaults for absent keys. toJson writes all seven keys in
 * a fixed order.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.KotlinNullPointerException

class OmegaStateReceiptCheck_MetaReceiptCheckJsonAdapter(moshi: Moshi) :
   JsonAdapter<OmegaStateReceiptCheck.MetaReceiptCheck>() {
    /**
     * The index in this list is the branch number in fromJson's when; the JSON key
     * ordered_work_unit_ids maps to the property workUnitIds.
     */
    val options: JsonReader.Options = JsonReader.Options.of("batch_ids",
        "order_delivery_ids", "receipt_flags", "warehouse_location_id", "warehouse_id",
        "ordered_work_unit_ids", "customer_keeps_receipt")

    /**
     * Shared by batch_ids and order_delivery_ids, both when reading and when writing.
     */
    val listOfNullableEAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "batchIds")

    val mapOfNullableKNullableVAdapter: JsonAdapter<Map<String, Map<String, Boolean>>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
              Types.newParameterizedType(Map::class.java, String::class.java,
              Boolean::class.javaObjectType)), emptySet(), "receiptFlags")

    val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "warehouseLocationId")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "warehouseId")

    /**
     * Built for the same List<Long> type as listOfNullableEAdapter, but used only for
     * ordered_work_unit_ids, whose null is stored without an error.
     */
    val nullableListOfNullableEAdapter: JsonAdapter<List<Long>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "workUnitIds")

    val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "customerKeepsReceipt")

    override fun toString(): String =
        "GeneratedJsonAdapter(OmegaStateReceiptCheck.MetaReceiptCheck)"

    override fun fromJson(reader: JsonReader): OmegaStateReceiptCheck.MetaReceiptCheck {
        // Problems are collected and reported together once the object has been read
        var errors: Set<JsonDataException> = emptySet()
        var batchIds: List<Long>? = null
        var orderDeliveryIds: List<Long>? = null
        var receiptFlags: Map<String, Map<String, Boolean>>? = null
        var warehouseLocationId: Long? = null
        var warehouseId: Long? = null
        var warehouseIdWasNull = false
        var workUnitIds: List<Long>? = null
        var customerKeepsReceipt: Boolean? = null
        // Bits 0 to 3, 5 and 6 stand for the keys at those indexes in options and are cleared when
        // the key is read. Bit 4, for warehouse_id, is never touched, because that key has no
        // default and is tracked through warehouseIdWasNull instead.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _value = listOfNullableEAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader)
                    } else batchIds = _value
                    // Cleared even on null, but a null here has already added an error, so the
                    // constructor below never receives it.
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    val _value = listOfNullableEAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader)
                    } else orderDeliveryIds = _value
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    val _value = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("receiptFlags", "receipt_flags", reader)
                    } else receiptFlags = _value
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    // An explicit null is accepted and clears bit 0x8, so null reaches the
                    // constructor as the value instead of the default. An absent key takes the
                    // default.
                    warehouseLocationId = nullableLongAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    val _value = longAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("warehouseId", "warehouse_id", reader)
                        warehouseIdWasNull = true
                    } else warehouseId = _value
                }

                5 -> {
                    // As with warehouse_location_id, an explicit null here overrides the default,
                    // while an absent key keeps it.
                    workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    // Explicit null clears bit 0x40 and is passed through; only an absent key
                    // falls back to the default.
                    customerKeepsReceipt = nullableBooleanAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xffffffbf.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // warehouse_id is the only key with neither a default nor null support, so its absence is
        // reported here.
        if (!warehouseIdWasNull && warehouseId == null) {
            errors = errors + Util.missingProperty("warehouseId", "warehouse_id", reader)
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xffffff90 is -1 with the six defaulted bits cleared (0x6f together), so it means every
        // defaulted key appeared. Bit 4 stays set in both this target and the real mask.
        return if (_mask0 == 0xffffff90.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            OmegaStateReceiptCheck.MetaReceiptCheck(
                batchIds = batchIds!!,
                orderDeliveryIds = orderDeliveryIds!!,
                receiptFlags = receiptFlags!!,
                warehouseLocationId = warehouseLocationId,
                warehouseId = warehouseId!!,
                workUnitIds = workUnitIds,
                customerKeepsReceipt = customerKeepsReceipt
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<OmegaStateReceiptCheck.MetaReceiptCheck> =
                OmegaStateReceiptCheck.MetaReceiptCheck::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, Map::class.java, Long::class.javaObjectType,
                Long::class.javaPrimitiveType, List::class.java, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            // The types given to getDeclaredConstructor must follow MetaReceiptCheck's parameter
            // order, then the int mask and the marker. warehouseId fills the primitive long slot
            // and is non-null here, because a missing or null value has already thrown. Example:
            // an object with only batch_ids, order_delivery_ids, receipt_flags and warehouse_id
            // gives mask 0xfffffff8. Bits 0x8, 0x20 and 0x40 stay set, so warehouseLocationId,
            // workUnitIds and customerKeepsReceipt take their declared defaults, and the nulls
            // passed in their slots are ignored.
            localConstructor.newInstance(
                batchIds,
                orderDeliveryIds,
                receiptFlags,
                warehouseLocationId,
                warehouseId,
                workUnitIds,
                customerKeepsReceipt,
                _mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateReceiptCheck.MetaReceiptCheck?) {
        if (value == null) {
            // Only a present object can be written; nullable use needs the nullSafe wrapper.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_ids")
        listOfNullableEAdapter.toJson(writer, value.batchIds)
        writer.name("order_delivery_ids")
        listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
        writer.name("receipt_flags")
        mapOfNullableKNullableVAdapter.toJson(writer, value.receiptFlags)
        writer.name("warehouse_location_id")
        nullableLongAdapter.toJson(writer, value.warehouseLocationId)
        writer.name("warehouse_id")
        longAdapter.toJson(writer, value.warehouseId)
        writer.name("ordered_work_unit_ids")
        // workUnitIds is written under ordered_work_unit_ids, the same key fromJson reads it from.
        nullableListOfNullableEAdapter.toJson(writer, value.workUnitIds)
        writer.name("customer_keeps_receipt")
        nullableBooleanAdapter.toJson(writer, value.customerKeepsReceipt)
        writer.endObject()
    }
}

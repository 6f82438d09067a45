/*
 * Converts the nested meta object of a restricted-item refund state to and from JSON holding three
 * lists of Long ids: batch_ids, order_delivery_ids and ordered_work_unit_ids. fromJson reads the
 * keys into locals, records explicit nulls in the two non-null lists as errors, throws them
 * together once the object closes, and uses mask0 to note which keys were present. No key is
 * required: when any is missing, the object is built through a constructor that takes mask0 so the
 * model's defaults fill the gaps. toJson writes all three keys in a fixed order.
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

class OmegaStateRunnerRestrictedItemRefund_MetaRunnerRestrictedItemRefundJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateRunnerRestrictedItemRefund.MetaRunnerRestrictedItemRefund>() {
    val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids", "ordered_work_unit_ids")
    /**
     * Shared by both batch_ids and order_delivery_ids, so a change to it affects both keys.
     */
    val listOfNullableEAdapter: JsonAdapter<List<Long>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
        "batchIds")
    val nullableListOfNullableEAdapter: JsonAdapter<List<Long>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
        "workUnitIds")

    override fun fromJson(reader: JsonReader): OmegaStateRunnerRestrictedItemRefund.MetaRunnerRestrictedItemRefund? {
        // All problems are collected and reported together after the object is read.
        var errors: Set<String?> = emptySet()
        var batchIds: List<Long>? = null
        var orderDeliveryIds: List<Long>? = null
        var workUnitIds: List<Long>? = null
        // Bits 0, 1 and 2 start set and are cleared as batch_ids, order_delivery_ids and
        // ordered_work_unit_ids are read, matching each key's index in options.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
                    } else {
                        batchIds = value
                    }
                    // The bit is cleared even after a null, but the error recorded above makes the
                    // method throw before mask0 is used.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message
                    } else {
                        orderDeliveryIds = value
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // Stored without a null check, so ordered_work_unit_ids may be JSON null and
                    // still count as present.
                    workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unlike the outer adapter there are no missing-key checks here; an absent key is handled
        // only through mask0.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xfffffff8 is -1 with the low three bits cleared, meaning all three keys were seen, so
        // the plain constructor receives the decoded values.
        return if (mask0 == 0xfffffff8.toInt()) {
            OmegaStateRunnerRestrictedItemRefund.MetaRunnerRestrictedItemRefund(
                batchIds = batchIds as List<Long>,
                orderDeliveryIds = orderDeliveryIds as List<Long>,
                workUnitIds = workUnitIds
            )
        } else {
            // Absent properties take their defaults through the synthetic defaults constructor.
            val localConstructor: Constructor<OmegaStateRunnerRestrictedItemRefund.MetaRunnerRestrictedItemRefund> =
                OmegaStateRunnerRestrictedItemRefund.MetaRunnerRestrictedItemRefund::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            // The int parameter receives mask0, whose set bits select which arguments are replaced
            // by defaults, and the trailing null fills the marker parameter. For example, a body
            // with only batch_ids leaves mask0 at 0xfffffffe, so orderDeliveryIds and workUnitIds
            // take their defaults and the nulls passed for them are ignored. The constructor
            // lookup is repeated on each call that reaches this branch.
            localConstructor.newInstance(
                batchIds,
                orderDeliveryIds,
                workUnitIds,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateRunnerRestrictedItemRefund.MetaRunnerRestrictedItemRefund?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_ids")
        listOfNullableEAdapter.toJson(writer, value.batchIds)
        writer.name("order_delivery_ids")
        listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
        writer.name("ordered_work_unit_ids")
        // workUnitIds goes through the nullable adapter because the model allows it to be null.
        nullableListOfNullableEAdapter.toJson(writer, value.workUnitIds)
        writer.endObject()
    }

    /**
     * The 88 only presizes the builder; the resulting text does not depend on it.
     */
    override fun toString(): String = buildString(88) {
        append("GeneratedJsonAdapter(").append("OmegaStateRunnerRestrictedItemRefund.MetaRunnerRestrictedItemRefund").append(')')
    }
}

/*
 * Converts CheckoutItemRefund to and from JSON with Moshi, handing each field to a per-type
 * adapter obtained once at construction. fromJson matches keys against a fixed name table,
 * collects every null or missing required field into one set and throws them together as a
 * JsonDataException. toJson writes all six keys in a fixed order.
 */
package com.instacart.telvaren.v2.model

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutItemRefundJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutItemRefund>() {
    /**
     * Order matters: selectName returns an index into this list, and the when branches in fromJson
     * are keyed on that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_item_id", "quantity_to_deliver",
            "weight_to_deliver", "quantity_to_remove", "item_status", "display_string")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(),
            "orderItemId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "quantityToDeliver")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "weightToDeliver")

    private val orderItemStatusAdapter: JsonAdapter<ISOrderItem.OrderItemStatus> =
            moshi.adapter<ISOrderItem.OrderItemStatus>(ISOrderItem.OrderItemStatus::class.java, emptySet(), "itemStatus")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "displayString")

    override fun fromJson(reader: JsonReader): CheckoutItemRefund {
        // problems are collected and reported together
        var errors: Set<String> = emptySet()
        var orderItemId: Long? = null
        var quantityToDeliver: Int? = null
        var weightToDeliver: Double? = null
        var quantityToRemove: Double? = null
        var itemStatus: ISOrderItem.OrderItemStatus? = null
        var displayString: String? = null
        // Set to 1 when a required field arrives as explicit null, so that an unexpected-null
        // error is not followed by a second missing-property error; {"order_item_id":null,...}
        // yields one message for that field.
        var orderItemId_set = 0
        var itemStatus_set = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, but an error added by an earlier
                // null stays and still causes a throw.
                0 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("orderItemId", "order_item_id", reader).message.orEmpty()
                        orderItemId_set = 1
                    } else {
                        orderItemId = result
                    }
                }
                // Optional fields stay null when absent or sent as JSON null.
                1 -> {
                    quantityToDeliver = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    weightToDeliver = nullableDoubleAdapter.fromJson(reader)
                }
                3 -> {
                    quantityToRemove = nullableDoubleAdapter.fromJson(reader)
                }
                4 -> {
                    val result = orderItemStatusAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("itemStatus", "item_status", reader).message.orEmpty()
                        itemStatus_set = 1
                    } else {
                        itemStatus = result
                    }
                }
                5 -> {
                    displayString = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A required field counts as missing only if it was never seen and never flagged as null.
        if (orderItemId_set == 0 && orderItemId == null) {
            errors = errors + Util.missingProperty("orderItemId", "order_item_id", reader).message.orEmpty()
        }
        if (itemStatus_set == 0 && itemStatus == null) {
            errors = errors + Util.missingProperty("itemStatus", "item_status", reader).message.orEmpty()
        }
        // errors is a set, so identical messages appear once, and the rest are joined with
        // newlines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! cannot fail here, because a null required field added an error above, which
        // threw.
        return CheckoutItemRefund(orderItemId!!, quantityToDeliver, weightToDeliver, quantityToRemove, itemStatus!!,
            displayString)
    }

    override fun toJson(writer: JsonWriter, value: CheckoutItemRefund?) {
        // A null value is rejected rather than written as JSON null; nullable callers need the
        // nullSafe wrapper.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("order_item_id")
        longAdapter.toJson(writer, value.orderItemId)
        writer.name("quantity_to_deliver")
        nullableIntAdapter.toJson(writer, value.quantityToDeliver)
        writer.name("weight_to_deliver")
        nullableDoubleAdapter.toJson(writer, value.weightToDeliver)
        writer.name("quantity_to_remove")
        nullableDoubleAdapter.toJson(writer, value.quantityToRemove)
        writer.name("item_status")
        orderItemStatusAdapter.toJson(writer, value.itemStatus)
        writer.name("display_string")
        nullableStringAdapter.toJson(writer, value.displayString)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(CheckoutItemRefund); 42 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CheckoutItemRefund").append(')')
    }
}

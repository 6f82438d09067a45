/*
 * Converts OrderStatus to and from a JSON object with a single order_statuses key holding a list
 * of OrderStatusData. Each element is read by the adapter Moshi supplies for that type. fromJson
 * tracks with a bit mask whether the key appeared. An absent key falls back to the OrderStatus
 * constructor default, while a present key must carry a non-null list.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull

class OrderStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderStatus>() {
    val options: JsonReader.Options = JsonReader.Options.of("order_statuses")

    val listOfNullableEAdapter: JsonAdapter<List<OrderStatusData>> =
            moshi.adapter<List<OrderStatusData>>(Types.newParameterizedType(List::class.java,
            OrderStatusData::class.java), emptySet(), "orderStatuses")

    override fun toString(): String = "GeneratedJsonAdapter(OrderStatus)"

    override fun fromJson(reader: JsonReader): OrderStatus {
        var orderStatuses: List<OrderStatusData>? = null
        // -1 means the key was absent and the constructor default applies
        var _set: Int = -1
        var errors: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Other keys are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + unexpectedNull("orderStatuses", "order_statuses", reader).message.orEmpty()
                    } else {
                        orderStatuses = value
                    }
                    // Clears bit 0 once the key is seen, even when the value was null: -1 and
                    // 0xfffffffe gives -2.
                    _set = _set and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -2 is reached only when the key was present, and a null value has already thrown above,
        // so orderStatuses is non-null here; a duplicate key keeps the last list.
        if (_set == -2) {
            return OrderStatus(orderStatuses!!)
        } else {
            return OrderStatus()
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderStatus?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_statuses")
        // The list is written back under the JSON name, not the Kotlin property name.
        listOfNullableEAdapter.toJson(writer, value.orderStatuses)
        writer.endObject()
    }
}

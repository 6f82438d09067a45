/*
 * Converts OrderDetails to and from JSON by hand, reading the keys "title" and "orders" and
 * passing each value to an adapter obtained from the Moshi instance at construction. Reading walks
 * the object once and matches each key against a prebuilt options table. It skips unknown keys and
 * records problems instead of stopping at the first one. After the object closes, absent required
 * keys add further messages, and all collected messages are thrown together as one
 * JsonDataException. Writing emits both keys in a fixed order and rejects a null value.
 */
package com.instacart.shopper.metrics.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class OrderDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDetails>() {
    /**
     * Key order here fixes the indexes selectName returns: 0 for title, 1 for orders, and -1 for
     * anything else.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title",
        "orders")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    val listOfNullableEAdapter: JsonAdapter<List<Order>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        Order::class.java), emptySet(), "orders")

    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("OrderDetails").append(')')
        }

    override fun fromJson(reader: JsonReader): OrderDetails {
        var title: String? = null
        var orders: List<Order>? = null
        // error messages are collected and reported together after the whole object was read
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var titleNull = false
        var ordersNull = false

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val titleValue = this.stringAdapter.fromJson(reader)
                    if (titleValue == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleNull = true
                    } else {
                        title = titleValue
                    }
                }
                1 -> {
                    val ordersValue = this.listOfNullableEAdapter.fromJson(reader)
                    if (ordersValue == null) {
                        errors = errors + Util.unexpectedNull("orders", "orders", reader).message
                        ordersNull = true
                    } else {
                        orders = ordersValue
                    }
                }
            }
        }

        reader.endObject()
        // The null flag separates an explicit JSON null, which is already reported, from a key
        // that never appeared; only the latter adds a missing-property message.
        if (!titleNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }

        if (!ordersNull && orders == null) {
            errors = errors + Util.missingProperty("orders", "orders", reader).message
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            // This branch is reached only with an empty error set, which means both fields were
            // assigned non-null values, so neither the !! nor the cast can fail.
            return OrderDetails(title!!, orders as List<Order>)
        }
    }

    override fun toJson(writer: JsonWriter, orderDetails: OrderDetails?) {
        if (orderDetails == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, orderDetails.title)
        writer.name("orders")
        this.listOfNullableEAdapter.toJson(writer, orderDetails.orders)
        writer.endObject()
    }
}

/*
 * Converts Order to and from JSON with the keys "warehouse_logo_url", "title", "new_label" and
 * "metrics". The two optional string keys may be absent or null, while title and metrics are
 * required and must be non-null. Problems with the required pair are collected and thrown as one
 * JsonDataException after the object is read. A bit mask records which optional keys appeared. The
 * final constructor call uses it either to pass the read values straight through or to null the
 * ones never seen. Writing emits all four keys in a fixed order.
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

class OrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Order>() {
    /**
     * Indexes 0 and 2 are the optional keys whose presence is tracked in the mask.
     */
    val options: JsonReader.Options = JsonReader.Options.of("warehouse_logo_url",
        "title", "new_label", "metrics")

    val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "warehouseLogoUrl")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    val listOfNullableEAdapter: JsonAdapter<List<OrderMetric>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        OrderMetric::class.java), emptySet(), "metrics")

    override fun toString(): String = buildString(24) {
            append("GeneratedJsonAdapter(").append("Order").append(')')
        }

    override fun fromJson(reader: JsonReader): Order {
        // a cleared bit marks an optional field that was present in the JSON
        var mask = -1
        var warehouseLogoUrl: String? = null
        var title: String? = null
        var newLabel: String? = null
        var metrics: List<OrderMetric>? = null
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var titleNull = false
        var metricsNull = false

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    warehouseLogoUrl = this.nullableStringAdapter.fromJson(reader)
                    // -2 is ~1, so this clears bit 0 for warehouse_logo_url; a JSON null here
                    // still counts as present.
                    mask = mask and -2
                }
                1 -> {
                    val titleValue = this.stringAdapter.fromJson(reader)
                    if (titleValue == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleNull = true
                    } else {
                        title = titleValue
                    }
                }
                2 -> {
                    newLabel = this.nullableStringAdapter.fromJson(reader)
                    // -5 is ~4, which clears bit 2 for new_label.
                    mask = mask and -5
                }
                3 -> {
                    val metricsValue = this.listOfNullableEAdapter.fromJson(reader)
                    if (metricsValue == null) {
                        errors = errors + Util.unexpectedNull("metrics", "metrics", reader).message
                        metricsNull = true
                    } else {
                        metrics = metricsValue
                    }
                }
            }
        }

        reader.endObject()
        if (!titleNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }

        if (!metricsNull && metrics == null) {
            errors = errors + Util.missingProperty("metrics", "metrics", reader).message
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            // Starting from -1, clearing bits 0 and 2 gives -1 & ~1 & ~4 = -6, so this branch runs
            // only when both optional keys appeared.
            return if(mask == -6) {
                Order(warehouseLogoUrl, title!!, newLabel, metrics!!)
            } else {
                val logoUrl = warehouseLogoUrl
                val label = newLabel
                // A bit that is still set means its key was absent, and null is passed; for
                // example, with only warehouse_logo_url present the mask is -2, bit 2 stays set,
                // and newLabel becomes null.
                return Order(if(mask and 1 != 0) null else logoUrl,
                    title!!, if(mask and 4 != 0) null else label,
                        metrics!!)
            }
        }
    }

    /**
     * Throws on a null Order instead of writing JSON null; the message points callers to
     * nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, order: Order?) {
        if (order == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("warehouse_logo_url")
        this.nullableStringAdapter.toJson(writer, order.warehouseLogoUrl)
        writer.name("title")
        this.stringAdapter.toJson(writer, order.title)
        writer.name("new_label")
        this.nullableStringAdapter.toJson(writer, order.newLabel)
        writer.name("metrics")
        this.listOfNullableEAdapter.toJson(writer, order.metrics)
        writer.endObject()
    }
}

/*
 * Moshi adapter for HistoricalSummary. Reading walks the object field by field through an options
 * table. It collects every null or missing required field and reports them together in one
 * JsonDataException rather than stopping at the first. Writing emits all three fields in a fixed
 * order. Title and footer share one String adapter; order details go through the OrderDetails
 * adapter.
 */
package com.instacart.shopper.metrics.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class HistoricalSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<HistoricalSummary>() {
    /**
     * Positions here are the indexes selectName returns: 0 is title, 1 is footer, 2 is
     * order_details. Reordering this list means updating the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "footer",
        "order_details"
    )

    /**
     * The last argument is the property name used in error messages; this one adapter also reads
     * and writes footer.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    private val orderDetailsAdapter: JsonAdapter<OrderDetails> = moshi.adapter(
        OrderDetails::class.java,
        emptySet(),
        "orderDetails"
    )

    override fun fromJson(reader: JsonReader): HistoricalSummary {
        // Messages build up here so that a single parse reports every problem at once.
        var missingProperties: Set<String?> = emptySet()
        reader.beginObject()
        var title: String? = null
        // A Set flag marks a field that arrived as explicit null. The missing checks after the
        // loop skip it, so it gets only one message. For example, "title": null yields an
        // unexpected-null message and no missing-property message.
        var titleSet = false
        var footer: String? = null
        var footerSet = false
        var orderDetails: OrderDetails? = null
        var orderDetailsSet = false
        while (reader.hasNext()) {
            // -1 means the key is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    val temp = stringAdapter.fromJson(reader)
                    if (temp != null) {
                        title = temp
                    } else {
                        missingProperties = missingProperties + Util.unexpectedNull("title", "title", reader).message
                        titleSet = true
                    }
                }
                1 -> {
                    val temp = stringAdapter.fromJson(reader)
                    if (temp != null) {
                        footer = temp
                    } else {
                        missingProperties = missingProperties + Util.unexpectedNull("footer", "footer", reader).message
                        footerSet = true
                    }
                }
                2 -> {
                    val temp = orderDetailsAdapter.fromJson(reader)
                    if (temp != null) {
                        orderDetails = temp
                    } else {
                        missingProperties = missingProperties + Util.unexpectedNull("orderDetails", "order_details", reader).message
                        orderDetailsSet = true
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key's value is skipped too, so the reader stays positioned at
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field counts as missing only when it was never read and never flagged as null.
        if (!titleSet && title == null) {
            missingProperties = missingProperties + Util.missingProperty("title", "title", reader).message
        }
        if (!footerSet && footer == null) {
            missingProperties = missingProperties + Util.missingProperty("footer", "footer", reader).message
        }
        if (!orderDetailsSet && orderDetails == null) {
            missingProperties = missingProperties + Util.missingProperty("orderDetails", "order_details", reader).message
        }
        // For example, a null footer plus an absent order_details gives two messages joined by a
        // newline.
        if (missingProperties.size != 0) {
            throw JsonDataException(missingProperties.joinToString(separator = "\n"))
        }
        // Reaching this point means all three values are non-null, so the !! assertions hold.
        return HistoricalSummary(
            title = title!!,
            footer = footer!!,
            orderDetails = orderDetails!!
        )
    }

    override fun toJson(writer: JsonWriter, value_: HistoricalSummary?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("footer")
        stringAdapter.toJson(writer, value_.footer)
        writer.name("order_details")
        orderDetailsAdapter.toJson(writer, value_.orderDetails)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HistoricalSummary)"
}

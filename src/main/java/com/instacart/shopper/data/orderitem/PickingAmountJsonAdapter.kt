/*
 * Reads and writes PickingAmount as a JSON object with optional quantity and weight numbers, both
 * handled by one nullable Double adapter. fromJson records in a bit mask which keys appeared,
 * skips unknown keys, and builds the result after the object closes. toJson always writes both
 * names, in the same order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PickingAmountJsonAdapter(moshi: Moshi) : JsonAdapter<PickingAmount>() {

    /**
     * Position 0 is quantity and position 1 is weight, matching the when branches below.
     */
    val options: JsonReader.Options =
            JsonReader.Options.of("quantity", "weight")
    /**
     * javaObjectType asks for the boxed java.lang.Double type, the form that can hold a null
     * value.
     */
    val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "quantity")

    override fun fromJson(reader: JsonReader) : PickingAmount? {
        val errors: Set<Throwable> = emptySet()
        var quantity: Double? = null
        var weight: Double? = null
        // Each field read clears its bit; -4 means both fields were present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    quantity =
                            nullableDoubleAdapter.fromJson(reader)
                    // Worked example: starting at -1, clearing bit 1 gives -2, and clearing bit 2
                    // afterwards gives -4.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    weight =
                            nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return if (mask0 == -4) {
            PickingAmount(quantity,weight)
        } else {
            PickingAmount(quantity,weight)
        }
    }

    override fun toJson(writer: JsonWriter, value: PickingAmount?) {
        // A null PickingAmount throws here instead of being written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written even when their values are null.
        writer.beginObject()
        writer.name("quantity")
        nullableDoubleAdapter.toJson(writer, value.quantity)
        writer.name("weight")
        nullableDoubleAdapter.toJson(writer, value.weight)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PickingAmount)"
}

/*
 * Converts OrderMetric to and from JSON, with the required string keys "title" and "value" and
 * four optional string keys forming two subtitle/subvalue pairs. Reading matches keys by index
 * from a prebuilt options table and skips unknown ones. Every null or missing required key is
 * gathered into one JsonDataException, thrown after the object closes. Each optional key clears
 * its own bit in a mask when seen. The final construction either passes all values through or
 * nulls those whose bit is still set. Writing emits all six keys in declaration order.
 */
package com.instacart.shopper.metrics.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class OrderMetricJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderMetric>() {
    /**
     * Key positions give selectName results 0 to 5; indexes 2 to 5 map to mask bits 2 to 5.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("title", "value", "subtitle1", "subvalue1", "subtitle2", "subvalue2")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Obtained with the same arguments as stringAdapter except the name; the optional fields
     * accept a null result because fromJson stores it without a null check.
     */
    val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "subtitle1")

    override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("OrderMetric").append(')')
        }

    override fun fromJson(reader: JsonReader): OrderMetric {
        // a cleared bit marks an optional field that was present in the JSON
        var mask = -1
        var title: String? = null
        var value: String? = null
        var subtitle1: String? = null
        var subvalue1: String? = null
        var subtitle2: String? = null
        var subvalue2: String? = null
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var titleNull = false
        var valueNull = false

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
                    val valueValue = this.stringAdapter.fromJson(reader)
                    if (valueValue == null) {
                        // The error message names the property "value_" while the JSON key stays
                        // "value".
                        errors = errors + Util.unexpectedNull("value_", "value", reader).message
                        valueNull = true
                    } else {
                        value = valueValue
                    }
                }
                2 -> {
                    subtitle1 = this.nullableStringAdapter.fromJson(reader)
                    // -5, -9, -17 and -33 are ~4, ~8, ~16 and ~32, so each optional key clears the
                    // bit matching its index.
                    mask = mask and -5
                }
                3 -> {
                    subvalue1 = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    subtitle2 = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    subvalue2 = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -33
                }
            }
        }

        reader.endObject()
        if (!titleNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }

        if (!valueNull && value == null) {
            errors = errors + Util.missingProperty("value_", "value", reader).message
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            // Clearing all four bits gives -1 & ~60 = -61, which means every optional key was
            // present.
            return if(mask == -61) {
                OrderMetric(title!!, value!!, subtitle1, subvalue1, subtitle2, subvalue2)
            } else {
                // Example: with only subtitle1 and subvalue2 present, bits 3 and 4 stay set (mask
                // -37), so subvalue1 and subtitle2 are passed as null.
                return OrderMetric(title!!, value!!, if(mask and 4 != 0) null else
                    subtitle1, if(mask and 8 != 0) null else subvalue1,
                        if(mask and 16 != 0) null else subtitle2,
                            if(mask and 32 != 0) null else subvalue2)
            }
        }
    }

    /**
     * All six keys are written even when an optional value is null; that null is handed to
     * nullableStringAdapter.
     */
    override fun toJson(writer: JsonWriter, orderMetric: OrderMetric?) {
        if (orderMetric == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, orderMetric.title)
        writer.name("value")
        this.stringAdapter.toJson(writer, orderMetric.value)
        writer.name("subtitle1")
        this.nullableStringAdapter.toJson(writer, orderMetric.subtitle1)
        writer.name("subvalue1")
        this.nullableStringAdapter.toJson(writer, orderMetric.subvalue1)
        writer.name("subtitle2")
        this.nullableStringAdapter.toJson(writer, orderMetric.subtitle2)
        writer.name("subvalue2")
        this.nullableStringAdapter.toJson(writer, orderMetric.subvalue2)
        writer.endObject()
    }
}

/*
 * Converts OrderStatusData to and from a JSON object with keys title, count and icon, all three
 * required and non-null. fromJson walks the object's keys through the options table and keeps the
 * last value seen for each. Only after endObject does it check for nulls and absences, throwing
 * one JsonDataException that lists every problem. toJson writes all three keys in a fixed order.
 * The delegate adapters are looked up once from the Moshi instance and reused on every call.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OrderStatusDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderStatusData>() {
    /**
     * The order here fixes the indexes that selectName returns, so branches 0, 1 and 2 in fromJson
     * must stay in step with it.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title",
            "count",
            "icon")

    /**
     * Shared by both the title and icon fields.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "count")

    override fun toString(): String = "GeneratedJsonAdapter(OrderStatusData)"

    override fun fromJson(reader: JsonReader): OrderStatusData {
        var title: String? = null
        var count: Int? = null
        var icon: String? = null
        // All problems are collected and reported together after the object is read
        var errors: Set<String> = emptySet()
        // Each flag records that a key was present but null, so the missing-property check below
        // does not report it a second time; for example {"title":null} yields one unexpected-null
        // error for title plus missing errors for count and icon.
        var titleWasNull = false
        var countWasNull = false
        var iconWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + unexpectedNull("title", "title", reader).message.orEmpty()
                        titleWasNull = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + unexpectedNull("count", "count", reader).message.orEmpty()
                        countWasNull = true
                    } else {
                        count = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + unexpectedNull("icon", "icon", reader).message.orEmpty()
                        iconWasNull = true
                    } else {
                        icon = value
                    }
                }
            }
        }
        reader.endObject()
        if (!titleWasNull && title == null) {
            errors = errors + missingProperty("title", "title", reader).message.orEmpty()
        }
        if (!countWasNull && count == null) {
            errors = errors + missingProperty("count", "count", reader).message.orEmpty()
        }
        if (!iconWasNull && icon == null) {
            errors = errors + missingProperty("icon", "icon", reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // These !! assertions cannot fail here, because any null field was recorded as an error
        // and the method threw above.
        return OrderStatusData(title!!, count!!, icon!!)
    }

    override fun toJson(writer: JsonWriter, value: OrderStatusData?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in the same order as options.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}

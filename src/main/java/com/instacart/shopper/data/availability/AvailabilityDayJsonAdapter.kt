package com.instacart.shopper.data.availability

import com.instacart.shopper.moshi.adapter.LocalDateOnly
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * The JSON adapter that Moshi's code generation makes for [AvailabilityDay] (generateAdapter = true):
 * the JSON names, qualifiers and nullability of its constructor properties (both required).
 */
class AvailabilityDayJsonAdapter(moshi: Moshi) : JsonAdapter<AvailabilityDay>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "date", "blocks"
    )

    /** The date, read and written as the model's @LocalDateOnly says (yyyy-MM-dd). */
    @field:LocalDateOnly
    private val dateAdapter: JsonAdapter<Any?> = adapter(moshi, Date::class.java, Types.getFieldJsonQualifierAnnotations(javaClass, "dateAdapter"), "date")

    /** One adapter per property, in the order of [options]. */
    private val adapters: Array<JsonAdapter<Any?>> = arrayOf(
        dateAdapter,
        adapter(moshi, Types.newParameterizedType(List::class.java, TimeBlock::class.java), emptySet(), "blocks"),
    )

    override fun fromJson(reader: JsonReader): AvailabilityDay {
        // A property keeps its placeholder and its set mask bit until the JSON names it.
        val args = arrayOf<Any?>(
            null,
            null,
        )
        val masks = IntArray(1) { -1 }
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
                continue
            }
            val value = adapters[index].fromJson(reader)
            if (value == null && index in NON_NULL) {
                throw Util.unexpectedNull(NAMES[index], JSON_NAMES[index], reader)
            }
            args[index] = value
            masks[index / 32] = masks[index / 32] and (1 shl (index % 32)).inv()
        }
        reader.endObject()
        for (index in REQUIRED) {
            if (masks[index / 32] and (1 shl (index % 32)) != 0) {
                throw Util.missingProperty(NAMES[index], JSON_NAMES[index], reader)
            }
        }
        // AvailabilityDay's properties have no defaults: both are required, so it is built directly.
        @Suppress("UNCHECKED_CAST")
        return AvailabilityDay(args[0] as Date, args[1] as List<TimeBlock>)
    }

    override fun toJson(writer: JsonWriter, value: AvailabilityDay?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        adapters[0].toJson(writer, value.date)
        writer.name("blocks")
        adapters[1].toJson(writer, value.blocks)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AvailabilityDay)"

    private companion object {
        val NAMES = arrayOf("date", "blocks")
        val JSON_NAMES = arrayOf("date", "blocks")
        val NON_NULL = setOf(0, 1)
        val REQUIRED = intArrayOf(0, 1)

        @Suppress("UNCHECKED_CAST")
        fun adapter(moshi: Moshi, type: java.lang.reflect.Type, qualifiers: Set<Annotation>, name: String) =
            moshi.adapter<Any?>(type, qualifiers, name)
    }
}

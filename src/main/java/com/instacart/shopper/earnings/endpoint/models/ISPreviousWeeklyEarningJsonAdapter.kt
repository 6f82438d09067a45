package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The JSON adapter that Moshi's code generation makes for [ISPreviousWeeklyEarning] (generateAdapter = true):
 * the JSON names, qualifiers and nullability of its constructor properties; a property absent
 * from the JSON takes its Kotlin default through the defaults constructor.
 */
class ISPreviousWeeklyEarningJsonAdapter(moshi: Moshi) : JsonAdapter<ISPreviousWeeklyEarning>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "previous_weekly_earnings", "has_more"
    )

    /** One adapter per property, in the order of [options]. */
    private val adapters: Array<JsonAdapter<Any?>> = arrayOf(
        adapter(moshi, Types.newParameterizedType(List::class.java, ISWeeklyEarning::class.java), emptySet(), "previousWeeklyEarnings"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "hasMore"),
    )

    private val defaultsConstructor by lazy {
        ISPreviousWeeklyEarning::class.java.getDeclaredConstructor(
            List::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
    }

    override fun fromJson(reader: JsonReader): ISPreviousWeeklyEarning {
        // A property keeps its placeholder and its set mask bit until the JSON names it.
        val args = arrayOf<Any?>(
            null,
            false,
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
        return defaultsConstructor.newInstance(*args, *masks.toTypedArray(), null)
    }

    override fun toJson(writer: JsonWriter, value: ISPreviousWeeklyEarning?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("previous_weekly_earnings")
        adapters[0].toJson(writer, value.previousWeeklyEarnings)
        writer.name("has_more")
        adapters[1].toJson(writer, value.hasMore)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISPreviousWeeklyEarning)"

    private companion object {
        val NAMES = arrayOf("previousWeeklyEarnings", "hasMore")
        val JSON_NAMES = arrayOf("previous_weekly_earnings", "has_more")
        val NON_NULL = setOf(0, 1)

        @Suppress("UNCHECKED_CAST")
        fun adapter(moshi: Moshi, type: java.lang.reflect.Type, qualifiers: Set<Annotation>, name: String) =
            moshi.adapter<Any?>(type, qualifiers, name)
    }
}

/*
 * Converts ISSettings to and from a JSON object with five snake_case keys. Reading starts from
 * placeholder arguments and an all-ones mask, then for each known key overwrites that argument
 * slot and clears its mask bit. The arguments and the mask then go to the constructor that fills
 * defaults, so every key the JSON left out takes its Kotlin default. Writing emits all five keys
 * in a fixed order through the adapter at the same index. The options, adapters, NAMES and
 * JSON_NAMES arrays must stay index-aligned, because selectName's result indexes all of them.
 */
package com.instacart.shopper.data.schedule

import com.instacart.shopper.moshi.adapter.ZeroIfNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The JSON adapter that Moshi's code generation makes for [ISSettings] (generateAdapter = true):
 * the JSON names, qualifiers and nullability of its constructor properties; a property absent
 * from the JSON takes its Kotlin default through the defaults constructor.
 */
class ISSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<ISSettings>() {
    /**
     * selectName returns the position of the matched name in this list, or -1, and that position
     * picks the adapter, the argument slot and the mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hours_per_day", "hours_per_week", "allow_split_shifts", "hours_per_day_options", "hours_per_week_options"
    )

    /** One adapter per property, in the order of [options]. */
    private val adapters: Array<JsonAdapter<Any?>> = arrayOf(
        adapter(moshi, Double::class.javaPrimitiveType!!, setOf(ZeroIfNull()), "hoursPerDay"),
        adapter(moshi, Double::class.javaPrimitiveType!!, setOf(ZeroIfNull()), "hoursPerWeek"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isAllowSplitShifts"),
        adapter(moshi, Types.newParameterizedType(List::class.java, Double::class.javaObjectType), emptySet(), "hoursPerDayOptions"),
        adapter(moshi, Types.newParameterizedType(Map::class.java, Double::class.javaObjectType, String::class.java), emptySet(), "hoursPerWeekOptions"),
    )

    /**
     * The reflective lookup runs once, on the first read. The parameter list has the five property
     * types, an Int mask and the marker, and it must match ISSettings' constructor, or
     * getDeclaredConstructor throws.
     */
    private val defaultsConstructor by lazy {
        ISSettings::class.java.getDeclaredConstructor(
            Double::class.javaPrimitiveType,
            Double::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            Map::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
    }

    override fun fromJson(reader: JsonReader): ISSettings {
        // A property keeps its placeholder and its set mask bit until the JSON names it.
        val args = arrayOf<Any?>(
            0.0,
            0.0,
            false,
            null,
            null,
        )
        // A single Int gives 32 mask bits, which covers these five properties. All bits set (-1)
        // means every property still takes its default.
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
            // NON_NULL holds all five indexes, so a JSON null for any known key makes the read
            // fail with Moshi's unexpected-null JsonDataException.
            if (value == null && index in NON_NULL) {
                throw Util.unexpectedNull(NAMES[index], JSON_NAMES[index], reader)
            }
            args[index] = value
            // For example, reading allow_split_shifts (index 2) turns -1 into -1 and ~4 = -5. Bit
            // 2 is now clear, so the constructor keeps the value that was read.
            masks[index / 32] = masks[index / 32] and (1 shl (index % 32)).inv()
        }
        reader.endObject()
        // The constructor receives the five arguments, then the mask ints, then null for the
        // marker parameter.
        return defaultsConstructor.newInstance(*args, *masks.toTypedArray(), null)
    }

    override fun toJson(writer: JsonWriter, value: ISSettings?) {
        if (value == null) {
            // The adapter itself never writes null; wrapping it with nullSafe() handles null
            // values before this check is reached.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hours_per_day")
        adapters[0].toJson(writer, value.hoursPerDay)
        writer.name("hours_per_week")
        adapters[1].toJson(writer, value.hoursPerWeek)
        writer.name("allow_split_shifts")
        adapters[2].toJson(writer, value.isAllowSplitShifts)
        writer.name("hours_per_day_options")
        adapters[3].toJson(writer, value.hoursPerDayOptions)
        writer.name("hours_per_week_options")
        adapters[4].toJson(writer, value.hoursPerWeekOptions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISSettings)"

    private companion object {
        val NAMES = arrayOf("hoursPerDay", "hoursPerWeek", "isAllowSplitShifts", "hoursPerDayOptions", "hoursPerWeekOptions")
        val JSON_NAMES = arrayOf("hours_per_day", "hours_per_week", "allow_split_shifts", "hours_per_day_options", "hours_per_week_options")
        val NON_NULL = setOf(0, 1, 2, 3, 4)

        /**
         * Each adapter is typed as JsonAdapter<Any?>, so the differently typed adapters fit in one
         * array and take the untyped argument slots.
         */
        @Suppress("UNCHECKED_CAST")
        fun adapter(moshi: Moshi, type: java.lang.reflect.Type, qualifiers: Set<Annotation>, name: String) =
            moshi.adapter<Any?>(type, qualifiers, name)
    }
}

package com.instacart.shopper.data.heatmap

import com.instacart.shopper.moshi.adapter.RawJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * The JSON adapter that Moshi's code generation makes for [ZoneHeatMapData] (generateAdapter = true):
 * the JSON names, qualifiers and nullability of its constructor properties; a property absent
 * from the JSON takes its Kotlin default through the defaults constructor.
 */
class ZoneHeatMapDataJsonAdapter(moshi: Moshi) : JsonAdapter<ZoneHeatMapData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "zone", "heatmap", "updatedAt", "zoneId"
    )

    /** The zone and the heat map, each read as its JSON text, as the model's @RawJson says. */
    @field:RawJson
    private val stringAtRawJsonAdapter: JsonAdapter<Any?> = adapter(moshi, String::class.java, Types.getFieldJsonQualifierAnnotations(javaClass, "stringAtRawJsonAdapter"), "zone")

    /** One adapter per property, in the order of [options]. */
    private val adapters: Array<JsonAdapter<Any?>> = arrayOf(
        stringAtRawJsonAdapter,
        stringAtRawJsonAdapter,
        adapter(moshi, Date::class.java, emptySet(), "updatedAt"),
        adapter(moshi, Long::class.javaPrimitiveType!!, emptySet(), "zoneId"),
    )

    private val defaultsConstructor by lazy {
        ZoneHeatMapData::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Date::class.java,
            Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
    }

    override fun fromJson(reader: JsonReader): ZoneHeatMapData {
        // A property keeps its placeholder and its set mask bit until the JSON names it.
        val args = arrayOf<Any?>(
            null,
            null,
            null,
            0L,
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
        return defaultsConstructor.newInstance(*args, *masks.toTypedArray(), null)
    }

    override fun toJson(writer: JsonWriter, value: ZoneHeatMapData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zone")
        adapters[0].toJson(writer, value.zone)
        writer.name("heatmap")
        adapters[1].toJson(writer, value.heatmap)
        writer.name("updatedAt")
        adapters[2].toJson(writer, value.updatedAt)
        writer.name("zoneId")
        adapters[3].toJson(writer, value.zoneId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ZoneHeatMapData)"

    private companion object {
        val NAMES = arrayOf("zone", "heatmap", "updatedAt", "zoneId")
        val JSON_NAMES = arrayOf("zone", "heatmap", "updatedAt", "zoneId")
        val NON_NULL = setOf(0, 1, 2, 3)
        val REQUIRED = intArrayOf(0, 1)

        @Suppress("UNCHECKED_CAST")
        fun adapter(moshi: Moshi, type: java.lang.reflect.Type, qualifiers: Set<Annotation>, name: String) =
            moshi.adapter<Any?>(type, qualifiers, name)
    }
}

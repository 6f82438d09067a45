/*
 * Reads and writes ISUnitConfiguration as a JSON object with the keys id, picked_at, status and
 * component_configurations, handing each value to a field adapter taken from the given Moshi.
 * fromJson reads the object once, matches keys against the options table by index, and records in
 * a bitmask which keys it saw. That mask decides between the plain constructor and Kotlin's
 * default-arguments constructor. toJson writes all four keys in a fixed order.
 */
package com.instacart.shopper.data.orderitem.configurable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class ISUnitConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<ISUnitConfiguration>() {
    /**
     * Key order fixes the indices selectName returns, so it must match the when branches in
     * fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "picked_at",
            "status",
            "component_configurations"
        )
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "id"
    )
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "pickedAt")
    /**
     * Status goes through Moshi's untyped Any adapter, so it comes back in whatever JSON shape
     * arrived (map, list, string, number or boolean).
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "status")
    private val nullableListOfNullableEAdapter: JsonAdapter<List<ISComponentConfiguration>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ISComponentConfiguration::class.java), emptySet(), "componentConfigurations")

    override fun toString(): String = "GeneratedJsonAdapter(ISUnitConfiguration)"

    override fun fromJson(reader: JsonReader): ISUnitConfiguration {
        val errors = emptySet<JsonDataException>()
        reader.beginObject()
        var id: Long? = null
        var pickedAt: Date? = null
        var status: Any? = null
        var componentConfigurations: List<ISComponentConfiguration>? = null
        // All bits start set, and each key found clears its own bit: id bit 0, picked_at bit 1,
        // status bit 2, component_configurations bit 3.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pickedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    status = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    componentConfigurations = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -1 with its low four bits cleared is -16, so this branch runs only when all four keys
        // appeared, even with null values. With only id present, mask0 is -2 and the other three
        // fields take their defaults.
        return if (mask0 == -16) {
            ISUnitConfiguration(
                id = id,
                pickedAt = pickedAt,
                status = status,
                componentConfigurations = componentConfigurations
            )
        } else {
            // Not every field was present: let the default-arguments constructor fill the rest
            ISUnitConfiguration::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Date::class.java,
                Any::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).newInstance(id, pickedAt, status, componentConfigurations, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ISUnitConfiguration?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            nullableLongAdapter.toJson(writer, value.id)
            writer.name("picked_at")
            nullableDateAdapter.toJson(writer, value.pickedAt)
            writer.name("status")
            nullableAnyAdapter.toJson(writer, value.status)
            writer.name("component_configurations")
            nullableListOfNullableEAdapter.toJson(writer, value.componentConfigurations)
            writer.endObject()
        }
    }
}

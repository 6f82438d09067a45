/*
 * Moshi adapter that reads and writes DeliveryWarehouse as a JSON object with one required
 * warehouse_id number. Reading walks the object once and skips unknown keys. It collects null and
 * missing-key errors into a set and throws them together as a JsonDataException before building
 * the object.
 */
package com.instacart.shopper.omega.state.meta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Json adapter class for [DeliveryWarehouse]
 */
class DeliveryWarehouseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DeliveryWarehouse>() {

    /**
     * selectName returns the position of a name in this list, so index 0 below means warehouse_id;
     * reordering the names changes which branch runs.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("warehouse_id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "warehouseId")

    override fun fromJson(reader: JsonReader): DeliveryWarehouse {
        // Problems are collected and reported together after the whole object is read.
        var errors: Set<String> = emptySet()
        var warehouseId: Long? = null
        // True once a null warehouse_id has been reported, so the missing-key check below does not
        // report the same field twice.
        var set_warehouseId = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val wdis_warehouseId = longAdapter.fromJson(reader)
                    if (wdis_warehouseId != null) {
                        warehouseId = wdis_warehouseId
                    } else {
                        errors = errors + Util.unexpectedNull("warehouseId", "warehouse_id", reader).message.orEmpty()
                        set_warehouseId = true
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        // Only an absent key reaches this: {} adds a missing-property error, while
        // {"warehouse_id":null} was already reported as an unexpected null.
        if (warehouseId == null && !set_warehouseId) {
            errors = errors + Util.missingProperty("warehouseId", "warehouse_id", reader).message.orEmpty()
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return DeliveryWarehouse(
                warehouseId = warehouseId!!
        )
    }

    /**
     * A null value throws instead of being written as JSON null; otherwise the output object has
     * exactly one key, warehouse_id.
     */
    override fun toJson(writer: JsonWriter, value: DeliveryWarehouse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("warehouse_id")
        longAdapter.toJson(writer, value.warehouseId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DeliveryWarehouse)"
    }
}

/*
 * Reads and writes DemoOrderDeliveriesWrapper as a JSON object with one key, warehouses, and hands
 * the list itself to Moshi's adapter for List<DemoWarehouse>. fromJson matches each key against
 * options and skips any unknown key. It collects null-value errors and throws them together once
 * the object is closed. When the key is absent, the no-argument constructor supplies the default
 * empty list.
 */
package com.instacart.shopper.demo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DemoOrderDeliveriesWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<DemoOrderDeliveriesWrapper>() {

    private val options: JsonReader.Options = JsonReader.Options.of("warehouses")

    private val listOfNullableEAdapter: JsonAdapter<List<DemoWarehouse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DemoWarehouse::class.java),
            emptySet(),
            "warehouses"
        )

    override fun fromJson(reader: JsonReader): DemoOrderDeliveriesWrapper {
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var warehouses: List<DemoWarehouse>? = null
        // -1 while every constructor parameter keeps its default value
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns 0 for warehouses and -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("warehouses", "warehouses", reader).message
                    } else {
                        warehouses = value
                    }
                    // Marks warehouses as present even when its value was null; the errors check
                    // rejects that case before mask0 is read.
                    mask0 = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        if (mask0 == -2) {
            // The cast holds because mask0 is -2 only once the key was read, and a null value has
            // already thrown above.
            return DemoOrderDeliveriesWrapper(warehouses as List<DemoWarehouse>)
        }
        return DemoOrderDeliveriesWrapper()
    }

    override fun toJson(writer: JsonWriter, value: DemoOrderDeliveriesWrapper?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("warehouses")
        listOfNullableEAdapter.toJson(writer, value.warehouses)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DemoOrderDeliveriesWrapper)"
}

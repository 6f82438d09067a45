/*
 * Parses and writes DeliveryPaths with Moshi's streaming API. fromJson reads the object once,
 * matches only "delivery_paths", skips other keys, collects null-value errors and throws them
 * together after the object closes. A bit mask notes whether the key appeared, choosing between
 * the parsed list and the constructor's empty default. toJson always writes the key and hands the
 * list to the element adapter.
 */
package com.instacart.telvaren.v2.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeliveryPathsJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryPaths>() {
    private val options: JsonReader.Options = JsonReader.Options.of("delivery_paths")

    private val nullableListOfDeliveryPathAdapter: JsonAdapter<List<DeliveryPaths.DeliveryPath>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryPaths.DeliveryPath::class.java), emptySet(), "deliveryPaths")

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryPaths)"

    override fun fromJson(reader: JsonReader): DeliveryPaths {
        // A Set, so identical messages are reported once.
        var errors: Set<String?> = emptySet()
        var deliveryPaths: List<DeliveryPaths.DeliveryPath>? = null
        // Bit 0 is cleared once "delivery_paths" has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = nullableListOfDeliveryPathAdapter.fromJson(reader)
                    // An explicit null is an error rather than a fall back to the empty default.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("deliveryPaths", "delivery_paths", reader).message
                    } else {
                        deliveryPaths = value
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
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
        // Example: after the key is read, -1 and 0xfffffffe gives 0xfffffffe and the parsed list
        // is used; if absent, mask0 stays -1 and DeliveryPaths() supplies an empty list.
        return if (mask0 == 0xfffffffe.toInt()) {
            DeliveryPaths(
                deliveryPaths = deliveryPaths!!
            )
        } else {
            DeliveryPaths()
        }
    }

    override fun toJson(writer: JsonWriter, value: DeliveryPaths?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delivery_paths")
        nullableListOfDeliveryPathAdapter.toJson(writer, value.deliveryPaths)
        writer.endObject()
    }
}

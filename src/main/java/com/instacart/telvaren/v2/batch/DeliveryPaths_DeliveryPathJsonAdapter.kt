/*
 * Parses and writes one DeliveryPath with Moshi's streaming API. fromJson matches
 * "order_delivery_id" and "path" by index, skips other keys, and gathers problems in a set
 * reported in one JsonDataException after the object closes. The id is required, so a missing key
 * or an explicit null each adds an error; path is optional, and a bit mask picks the parsed list
 * or the constructor's empty default. toJson writes both keys in fixed order.
 */
package com.instacart.telvaren.v2.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeliveryPaths_DeliveryPathJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryPaths.DeliveryPath>() {
    private val options: JsonReader.Options = JsonReader.Options.of("order_delivery_id", "path")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "orderDeliveryId")

    private val nullableListOfListOfDoubleAdapter: JsonAdapter<List<List<Double>>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Double::class.javaObjectType)), emptySet(), "path")

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryPaths.DeliveryPath)"

    override fun fromJson(reader: JsonReader): DeliveryPaths.DeliveryPath {
        var errors: Set<String?> = emptySet()
        var orderDeliveryId: Long? = null
        // True once "order_delivery_id" was present, even if null.
        var orderDeliveryIdSet = false
        var path: List<List<Double>>? = null
        // Bit 1 is cleared once "path" has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    // A null id is flagged as present so the missing-property check below does not
                    // report it twice.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("orderDeliveryId", "order_delivery_id", reader).message
                        orderDeliveryIdSet = true
                    } else {
                        orderDeliveryId = value
                    }
                }
                1 -> {
                    val value = nullableListOfListOfDoubleAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("path", "path", reader).message
                    } else {
                        path = value
                    }
                    // Cleared even for a null path; that case already added an error, so the throw
                    // below wins.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only for an absent key; e.g. {"path": []} ends here with a missing-property error.
        if (!orderDeliveryIdSet && orderDeliveryId == null) {
            errors = errors + Util.missingProperty("orderDeliveryId", "order_delivery_id", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Example: reading path leaves -1 and 0xfffffffd = 0xfffffffd, so it is passed; without it
        // mask0 stays -1 and the default empty path is used.
        return if (mask0 == 0xfffffffd.toInt()) {
            DeliveryPaths.DeliveryPath(
                    orderDeliveryId = orderDeliveryId!!,
                    path = path!!
            )
        } else {
            // The id is non-null here, since any null or missing id added an error and threw
            // above.
            DeliveryPaths.DeliveryPath(
                    orderDeliveryId = orderDeliveryId!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DeliveryPaths.DeliveryPath?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_delivery_id")
        longAdapter.toJson(writer, value.orderDeliveryId)
        writer.name("path")
        nullableListOfListOfDoubleAdapter.toJson(writer, value.path)
        writer.endObject()
    }
}

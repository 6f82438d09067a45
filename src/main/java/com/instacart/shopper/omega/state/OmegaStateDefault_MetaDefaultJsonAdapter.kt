/*
 * Converts MetaDefault to and from JSON with Moshi, reading the keys batch_ids and
 * order_delivery_ids into lists of longs through one shared list adapter. A key that is absent
 * falls back to an empty list, which matches the declared defaults. A key that is present with a
 * null value is recorded, and the collected errors are thrown together in a JsonDataException once
 * the object has been read.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OmegaStateDefault_MetaDefaultJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateDefault.MetaDefault>() {

    private val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids")

    /**
     * One adapter serves both keys, since both are lists of boxed Long values.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Long?>> = moshi.adapter<List<Long?>>(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "batchIds")

    override fun fromJson(reader: JsonReader): OmegaStateDefault.MetaDefault {
        // Problems are collected and reported together once the whole object has been read
        var errors: Set<String> = emptySet()
        var _batchIds: List<Long?>? = null
        var _orderDeliveryIds: List<Long?>? = null
        // Bit 0 is cleared when batch_ids is read and bit 1 when order_delivery_ids is read; a bit
        // still set means that key was absent.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values are skipped without error.
                    reader.skipValue()
                }
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message.orEmpty()
                    } else {
                        _batchIds = value
                    }
                    // The bit is cleared even for a null list; that case has been recorded as an
                    // error and leads to a throw before construction.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message.orEmpty()
                    } else {
                        _orderDeliveryIds = value
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xfffffffc means both low bits are clear, so both lists were present and are used
        // directly.
        if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return OmegaStateDefault.MetaDefault(_batchIds!! as List<Long>, _orderDeliveryIds!! as List<Long>)
        } else {
            // Each absent list becomes empty; for example, an empty JSON object yields two empty
            // lists.
            @Suppress("UNCHECKED_CAST")
            return OmegaStateDefault.MetaDefault(if ((mask0 and 0x00000001) == 0) _batchIds!! as List<Long> else emptyList(),
                    if ((mask0 and 0x00000002) == 0) _orderDeliveryIds!! as List<Long> else emptyList())
        }
    }

    override fun toJson(writer: JsonWriter, value_: OmegaStateDefault.MetaDefault?) {
        if (value_ == null) {
            // A null meta object itself is rejected here; the nullable meta field in the outer
            // adapter depends on nullSafe() handling.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_ids")
        listOfNullableEAdapter.toJson(writer, value_.batchIds)
        writer.name("order_delivery_ids")
        listOfNullableEAdapter.toJson(writer, value_.orderDeliveryIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateDefault.MetaDefault)"
}

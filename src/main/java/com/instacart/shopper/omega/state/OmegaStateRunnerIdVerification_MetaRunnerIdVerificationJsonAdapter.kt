/*
 * Converts the MetaRunnerIdVerification meta block between JSON and objects through Moshi, mapping
 * the keys batch_ids, order_delivery_ids and ordered_work_unit_ids onto its three id lists. The
 * constructor resolves the list adapters once from the Moshi instance, and both fromJson and
 * toJson reuse them. Reading gathers every explicit-null error before throwing a single
 * JsonDataException, then fills each key that never appeared with an empty list. Writing emits all
 * three keys in a fixed order, and only ordered_work_unit_ids may carry a null list.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OmegaStateRunnerIdVerification_MetaRunnerIdVerificationJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateRunnerIdVerification.MetaRunnerIdVerification>() {

    /**
     * Key order fixes the index that selectName returns: 0 is batch_ids, 1 is order_delivery_ids
     * and 2 is ordered_work_unit_ids, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids", "ordered_work_unit_ids")

    private val listOfNullableLongAdapter: JsonAdapter<List<Long>>

    private val nullableListOfNullableLongAdapter: JsonAdapter<List<Long>?>

    init {

        val type = Types.newParameterizedType(List::class.java, Long::class.javaObjectType)
        val emptySet = emptySet<Annotation>()
        // Both adapters are resolved from the same List<Long> type, and the last argument is only
        // the property name Moshi puts in its error messages.
        listOfNullableLongAdapter = moshi.adapter(type, emptySet, "batchIds")
        val type1 = Types.newParameterizedType(List::class.java, Long::class.javaObjectType)
        nullableListOfNullableLongAdapter = moshi.adapter(type1, emptySet, "workUnitIds")
    }

    override fun toString(): String  = "GeneratedJsonAdapter(OmegaStateRunnerIdVerification.MetaRunnerIdVerification)"
    

    override fun fromJson(reader: JsonReader): OmegaStateRunnerIdVerification.MetaRunnerIdVerification {
        // Each set bit marks a property that was absent from the JSON and takes its default.
        var localIdsMask = -1
        var batchIds: List<Long>? = null
        var orderDeliveryIds: List<Long>? = null
        var workUnitIds: List<Long>? = null
        // Errors accumulate so that one malformed document reports every null field at once
        // instead of stopping at the first.
        var errors: Set<Throwable> = emptySet()
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
        
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = listOfNullableLongAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + com.squareup.moshi.internal.Util.unexpectedNull("batchIds", "batch_ids", reader)
                    } else {
                        batchIds = value
                    }
                    // The bit is cleared even when the value was null, so a null key counts as
                    // present and is reported as an error rather than replaced by a default.
                    localIdsMask = localIdsMask and 1.inv()
                }
                1 -> {
                    val value = listOfNullableLongAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + com.squareup.moshi.internal.Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader)
                    } else {
                        orderDeliveryIds = value
                    }
                    localIdsMask = localIdsMask and 2.inv()
                }
                2 -> {
                    // An explicit null is accepted and kept as null here, unlike the two required
                    // lists.
                    workUnitIds = nullableListOfNullableLongAdapter.fromJson(reader)
                    localIdsMask = localIdsMask and 4.inv()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -8 is -1 with bits 1, 2 and 4 cleared (binary ...11111000), so every key appeared; the
        // !! calls cannot fail on this path because a null list would already have thrown above.
        return if (localIdsMask == -8) {
            OmegaStateRunnerIdVerification.MetaRunnerIdVerification(batchIds!!, orderDeliveryIds!!, workUnitIds)
        } else {
            // Example: JSON holding only batch_ids leaves the mask at -2, so orderDeliveryIds and
            // workUnitIds become empty lists; an absent ordered_work_unit_ids yields an empty
            // list, not null.
            OmegaStateRunnerIdVerification.MetaRunnerIdVerification(
                if ((localIdsMask and 1) != 0) emptyList() else batchIds!!,
                if ((localIdsMask and 2) != 0) emptyList() else orderDeliveryIds!!,
                if ((localIdsMask and 4) != 0) emptyList() else workUnitIds)
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateRunnerIdVerification.MetaRunnerIdVerification?) {
        // Only a present object is written; a caller that needs null output has to wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("batch_ids")
        listOfNullableLongAdapter!!.toJson(writer, value!!.batchIds)

        writer.name("order_delivery_ids")
        listOfNullableLongAdapter!!.toJson(writer, value!!.orderDeliveryIds)

        writer.name("ordered_work_unit_ids")
        nullableListOfNullableLongAdapter!!.toJson(writer, value!!.workUnitIds)
        writer.endObject()
    }
}

/*
 * Converts MetaFindDriverCurbside to and from JSON objects with the keys batch_ids,
 * order_delivery_ids, ordered_work_unit_ids, driver_vehicle and delivery_driver. No key is
 * required: an absent key falls back to an empty list or to null. An explicit null is rejected
 * only for batch_ids and order_delivery_ids. Those errors are collected and thrown together as one
 * JsonDataException after the object is fully read.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.OmegaStateFindDriverCurbside.MetaFindDriverCurbside
import com.instacart.shopper.omega.state.OmegaStateFindDriverCurbside.MetaFindDriverCurbside.DeliveryDriver
import com.instacart.shopper.omega.state.OmegaStateFindDriverCurbside.MetaFindDriverCurbside.DriverVehicle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateFindDriverCurbside_MetaFindDriverCurbsideJsonAdapter(moshi: Moshi) : JsonAdapter<MetaFindDriverCurbside>() {

    /**
     * Indices 0 to 4 returned by selectName follow this order and must match the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("batch_ids",
            "order_delivery_ids",
            "ordered_work_unit_ids",
            "driver_vehicle",
            "delivery_driver")

    /**
     * Long::class.javaObjectType makes the element type the boxed Long that a generic List needs.
     * This adapter serves both batch_ids and order_delivery_ids.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Long>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "batchIds")

    /**
     * Built from the same List<Long> type as the adapter above and differs only in the property
     * name given for messages. It is used where null is allowed.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<Long>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "workUnitIds")

    private val nullableDriverVehicleAdapter: JsonAdapter<DriverVehicle?> = moshi.adapter(DriverVehicle::class.java, emptySet(), "driverVehicle")

    private val nullableDeliveryDriverAdapter: JsonAdapter<DeliveryDriver?> = moshi.adapter(DeliveryDriver::class.java, emptySet(), "deliveryDriver")

    override fun fromJson(reader: JsonReader): MetaFindDriverCurbside {
        var batchIds: List<Long>? = null
        var batchIds_set: Boolean = false
        var orderDeliveryIds: List<Long>? = null
        var orderDeliveryIds_set: Boolean = false
        var workUnitIds: List<Long>? = null
        var workUnitIds_set: Boolean = false
        var driverVehicle: DriverVehicle? = null
        var deliveryDriver: DeliveryDriver? = null

        var errors = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val batchIds1 = listOfNullableEAdapter.fromJson(reader)
                    when (batchIds1) {
                        null -> errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message.orEmpty()
                        else -> { batchIds = batchIds1; batchIds_set = true }
                    }
                }
                1 -> {
                    // Reuses the batch_ids adapter; only the names in the error message differ.
                    val orderDeliveryIds1 = listOfNullableEAdapter.fromJson(reader)
                    when (orderDeliveryIds1) {
                        null -> errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message.orEmpty()
                        else -> { orderDeliveryIds = orderDeliveryIds1; orderDeliveryIds_set = true }
                    }
                }
                // The set flag becomes true even when the value read is null. This is what lets an
                // explicit null survive into the result.
                2 -> { workUnitIds = nullableListOfNullableEAdapter.fromJson(reader); workUnitIds_set = true }
                // Absent and null both leave driverVehicle null, so no flag is kept for it or for
                // deliveryDriver.
                3 -> driverVehicle = nullableDriverVehicleAdapter.fromJson(reader)
                4 -> deliveryDriver = nullableDeliveryDriverAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only a null batch_ids or order_delivery_ids can have added messages here.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The !! calls are safe because each _set flag is raised only together with a non-null
        // list. Example: {} gives two empty lists and two nulls.
        return MetaFindDriverCurbside(
                batchIds = if (batchIds_set) batchIds!! else emptyList(),
                orderDeliveryIds = if (orderDeliveryIds_set) orderDeliveryIds!! else emptyList(),
                workUnitIds = if (workUnitIds_set) workUnitIds else emptyList(),
                driverVehicle = driverVehicle,
                deliveryDriver = deliveryDriver
        )
    }

    /**
     * A null value throws instead of writing JSON null. All five keys are written in a fixed
     * order.
     */
    override fun toJson(writer: JsonWriter, value_: MetaFindDriverCurbside?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_ids")
        listOfNullableEAdapter.toJson(writer, value_.batchIds)
        writer.name("order_delivery_ids")
        listOfNullableEAdapter.toJson(writer, value_.orderDeliveryIds)
        writer.name("ordered_work_unit_ids")
        nullableListOfNullableEAdapter.toJson(writer, value_.workUnitIds)
        writer.name("driver_vehicle")
        nullableDriverVehicleAdapter.toJson(writer, value_.driverVehicle)
        writer.name("delivery_driver")
        nullableDeliveryDriverAdapter.toJson(writer, value_.deliveryDriver)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OmegaStateFindDriverCurbside.MetaFindDriverCurbside)"
    }
}

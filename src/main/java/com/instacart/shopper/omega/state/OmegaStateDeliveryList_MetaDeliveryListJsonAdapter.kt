/*
 * Converts the meta block of a delivery list to and from JSON with Moshi, mapping eight snake_case
 * keys onto camelCase constructor parameters. Every parameter here is treated as defaulted, so
 * fromJson never reports a key as missing; it rejects only explicit nulls for the two id lists and
 * the two maps. A bitmask built while reading records which keys were seen, and afterwards chooses
 * between the ordinary constructor, used when all eight appeared, and Kotlin's synthetic defaults
 * constructor, which fills in the rest. toJson writes all eight keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.meta.DeliveryProgress
import com.instacart.shopper.omega.state.meta.DeliveryWarehouse
import com.instacart.shopper.omega.state.meta.OrientationEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OmegaStateDeliveryList_MetaDeliveryListJsonAdapter(moshi: Moshi) :
        JsonAdapter<OmegaStateDeliveryList.MetaDeliveryList>() {
    /**
     * Each key's position sets the index selectName returns, and that index matches the bit
     * cleared in mask0: key n clears bit 1 shl n, so warehouse_id at index 6 clears 0x40.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("batch_ids",
            "order_delivery_ids", "order_delivery_progress", "order_delivery_to_warehouse",
            "orientations", "warehouse_location_id", "warehouse_id", "ordered_work_unit_ids")

    /**
     * Shared by batch_ids and order_delivery_ids on both read and write; uses boxed Long because
     * JVM generic lists cannot hold primitive longs.
     */
    public val longListAdapter: JsonAdapter<List<Long>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "batchIds")

    public val deliveryProgressMapAdapter: JsonAdapter<Map<String, DeliveryProgress>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, DeliveryProgress::class.java),
            emptySet(), "deliveryProgressMap")

    public val deliveryWarehouseMapAdapter: JsonAdapter<Map<String, DeliveryWarehouse>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, DeliveryWarehouse::class.java),
            emptySet(), "deliveryWarehousesMap")

    /**
     * Typed with a nullable result because orientations may be null in the model; an explicit JSON
     * null is stored as is.
     */
    public val orientationEventsAdapter: JsonAdapter<List<OrientationEvent>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OrientationEvent::class.java),
            emptySet(), "orientationEvents")

    /**
     * Serves both warehouse_location_id and warehouse_id.
     */
    public val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "warehouseLocationId")

    /**
     * Same element type as longListAdapter, but typed nullable because ordered_work_unit_ids
     * accepts null.
     */
    public val workUnitIdsAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "workUnitIds")

    public override fun fromJson(reader: JsonReader): OmegaStateDeliveryList.MetaDeliveryList {
        // Problems are collected and reported together once the object has been read
        var errors: Set<String?> = emptySet()
        var batchIds: List<Long>? = null
        var orderDeliveryIds: List<Long>? = null
        var deliveryProgressMap: Map<String, DeliveryProgress>? = null
        var deliveryWarehousesMap: Map<String, DeliveryWarehouse>? = null
        var orientationEvents: List<OrientationEvent>? = null
        var warehouseLocationId: Long? = null
        var warehouseId: Long? = null
        var workUnitIds: List<Long>? = null
        // All bits start set; each key read clears its own bit, so a bit still set after the loop
        // marks a parameter whose default should be used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = longListAdapter.fromJson(reader)
                    // A null for a non-nullable list is recorded as an error, yet the bit below is
                    // still cleared; the throw after the loop keeps that null from reaching a
                    // constructor.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
                    } else {
                        batchIds = value
                    }
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    val value = longListAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids",
                                reader).message
                    } else {
                        orderDeliveryIds = value
                    }
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    val value = deliveryProgressMapAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("deliveryProgressMap",
                                "order_delivery_progress", reader).message
                    } else {
                        deliveryProgressMap = value
                    }
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    val value = deliveryWarehouseMapAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("deliveryWarehousesMap",
                                "order_delivery_to_warehouse", reader).message
                    } else {
                        deliveryWarehousesMap = value
                    }
                    mask0 = mask0 and (0x8.inv())
                }
                4 -> {
                    // An explicit null here is kept and clears the bit, so the constructor
                    // receives null rather than the parameter's default; an absent key and a null
                    // key are handled differently.
                    orientationEvents = orientationEventsAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv())
                }
                5 -> {
                    warehouseLocationId = longAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20.inv())
                }
                6 -> {
                    warehouseId = longAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40.inv())
                }
                7 -> {
                    workUnitIds = workUnitIdsAdapter.fromJson(reader)
                    mask0 = mask0 and (0x80.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All collected null errors are thrown together before any construction is attempted.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xffffff00 has exactly the low eight bits cleared, which happens only when all eight
        // keys were read, and the casts then hold because a null in any non-nullable field would
        // already have thrown. Otherwise Kotlin's synthetic constructor takes the eight values
        // plus mask0 and a marker, and uses the default for each parameter whose bit is still set:
        // with only batch_ids and warehouse_id present, mask0 is 0xffffffbe, so the other six
        // parameters get defaults and the nulls in their locals are ignored.
        return if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            OmegaStateDeliveryList.MetaDeliveryList(
                batchIds = batchIds as List<Long>,
                orderDeliveryIds = orderDeliveryIds as List<Long>,
                deliveryProgressMap = deliveryProgressMap as Map<String, DeliveryProgress>,
                deliveryWarehousesMap = deliveryWarehousesMap as Map<String, DeliveryWarehouse>,
                orientationEvents = orientationEvents,
                warehouseLocationId = warehouseLocationId,
                warehouseId = warehouseId,
                workUnitIds = workUnitIds
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            OmegaStateDeliveryList.MetaDeliveryList::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Map::class.java,
                    Map::class.java,
                    List::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).newInstance(
                batchIds,
                orderDeliveryIds,
                deliveryProgressMap,
                deliveryWarehousesMap,
                orientationEvents,
                warehouseLocationId,
                warehouseId,
                workUnitIds,
                mask0,
                null
            )
        }
    }

    /**
     * Rejects a null value, then writes all eight keys in the options order; both id lists go
     * through one adapter and both warehouse ids through another.
     */
    public override fun toJson(writer: JsonWriter, value: OmegaStateDeliveryList.MetaDeliveryList?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_ids")
        longListAdapter.toJson(writer, value.batchIds)
        writer.name("order_delivery_ids")
        longListAdapter.toJson(writer, value.orderDeliveryIds)
        writer.name("order_delivery_progress")
        deliveryProgressMapAdapter.toJson(writer, value.deliveryProgressMap)
        writer.name("order_delivery_to_warehouse")
        deliveryWarehouseMapAdapter.toJson(writer, value.deliveryWarehousesMap)
        writer.name("orientations")
        orientationEventsAdapter.toJson(writer, value.orientationEvents)
        writer.name("warehouse_location_id")
        longAdapter.toJson(writer, value.warehouseLocationId)
        writer.name("warehouse_id")
        longAdapter.toJson(writer, value.warehouseId)
        writer.name("ordered_work_unit_ids")
        workUnitIdsAdapter.toJson(writer, value.workUnitIds)
        writer.endObject()
    }

    public override fun toString(): String =
            "GeneratedJsonAdapter(OmegaStateDeliveryList.MetaDeliveryList)"
}

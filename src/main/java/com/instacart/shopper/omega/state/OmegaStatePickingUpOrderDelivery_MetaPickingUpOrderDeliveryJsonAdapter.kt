/*
 * Converts MetaPickingUpOrderDelivery to and from a JSON object with snake_case keys, using Moshi
 * adapters fetched once in the constructor. fromJson reads keys in any order, clears one bit of a
 * mask for each key it sees, and collects null-value errors so that they are thrown together once
 * the object is read. If all six keys appeared, it calls the primary constructor. Otherwise it
 * calls a defaults constructor found by reflection and cached in constructorRef. toJson passes all
 * six keys to the writer in one fixed order.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OmegaStatePickingUpOrderDelivery_MetaPickingUpOrderDeliveryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OmegaStatePickingUpOrderDelivery.MetaPickingUpOrderDelivery>() {
    /**
     * selectName returns a key's position in this list, from batch_ids at 0 to
     * ordered_work_unit_ids at 5. The fromJson branches and the mask bits, from 0x1 for position 0
     * to 0x20 for position 5, follow that order, so names, branches and bits must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("batch_ids",
            "order_delivery_ids", "warehouse_location_id", "warehouse_id", "is_runner_to_driver",
            "ordered_work_unit_ids")

    /**
     * Serves both batch_ids and order_delivery_ids in both directions. fromJson rejects a null
     * list from it but never looks inside, so the elements stay typed as nullable boxed Longs.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Long?>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "batchIds")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "warehouseLocationId")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isRunnerToDriver")

    /**
     * Reads the same list type as listOfNullableEAdapter, but its result is stored without a null
     * check, so ordered_work_unit_ids may be JSON null.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<Long?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "workUnitIds")

    @Volatile
    private var constructorRef: Constructor<OmegaStatePickingUpOrderDelivery.MetaPickingUpOrderDelivery>? =
            null

    override fun fromJson(reader: JsonReader):
            OmegaStatePickingUpOrderDelivery.MetaPickingUpOrderDelivery {
        // Messages are kept in a Set and thrown only after the loop, so one input reports all of
        // its null required values at once.
        var errors: Set<String?> = emptySet()
        var batchIds: List<Long?>? = null
        var orderDeliveryIds: List<Long?>? = null
        var warehouseLocationId: Long? = null
        var warehouseId: Long? = null
        var isRunnerToDriver = false
        var workUnitIds: List<Long?>? = null
        // All 32 bits start set, and each key seen clears its own bit, so after the loop a set bit
        // among 0x1 to 0x20 marks an absent key. A key with a null value still clears its bit, and
        // a repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val batchIdsValue = listOfNullableEAdapter.fromJson(reader)
                    // A null list adds an error instead of throwing at once. batchIds stays null,
                    // but it is never used, because the collected errors are thrown before
                    // construction.
                    if (batchIdsValue == null) {
                        errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
                    } else {
                        batchIds = batchIdsValue
                    }

                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    val orderDeliveryIdsValue = listOfNullableEAdapter.fromJson(reader)
                    if (orderDeliveryIdsValue == null) {
                        errors = errors + Util.unexpectedNull("orderDeliveryIds",
                                "order_delivery_ids", reader).message
                    } else {
                        orderDeliveryIds = orderDeliveryIdsValue
                    }

                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    warehouseLocationId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4).inv()
                }
                3 -> {
                    warehouseId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8).inv()
                }
                4 -> {
                    val isRunnerToDriverValue = booleanAdapter.fromJson(reader)
                    if (isRunnerToDriverValue == null) {
                        errors = errors + Util.unexpectedNull("isRunnerToDriver",
                                "is_runner_to_driver", reader).message
                    } else {
                        isRunnerToDriver = isRunnerToDriverValue
                    }

                    mask0 = mask0 and (0x10).inv()
                }
                5 -> {
                    workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes the key and skipValue the whole value, nested arrays or
                    // objects included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            // Report every null property at once
            throw JsonDataException(errors.joinToString("\n"))
        }
        // (0x3f).inv() is -1 with the six low bits cleared, which is reached only when every key
        // appeared. The casts narrow List<Long?> to List<Long> without inspecting any element.
        return if (mask0 == (0x3f).inv()) {
            // Every property was present, so the primary constructor is used
            @Suppress("UNCHECKED_CAST")
            OmegaStatePickingUpOrderDelivery.MetaPickingUpOrderDelivery(
                    batchIds = batchIds as List<Long>,
                    orderDeliveryIds = orderDeliveryIds as List<Long>,
                    warehouseLocationId = warehouseLocationId,
                    warehouseId = warehouseId,
                    isRunnerToDriver = isRunnerToDriver,
                    workUnitIds = workUnitIds as List<Long>?
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (marked by the trailing Int and
            // DefaultConstructorMarker parameters), so that absent properties take their declared
            // defaults
            val localConstructor: Constructor<OmegaStatePickingUpOrderDelivery.MetaPickingUpOrderDelivery> =
                    this.constructorRef ?: OmegaStatePickingUpOrderDelivery.MetaPickingUpOrderDelivery::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
                    Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing Int is mask0, and the constructor uses the default for each parameter
            // whose bit is set. With only batch_ids and order_delivery_ids present, mask0 is
            // (0x3).inv(), so bits 0x4 to 0x20 make warehouseLocationId, warehouseId,
            // isRunnerToDriver and workUnitIds take their defaults, whatever placeholders are
            // passed here. The trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(batchIds, orderDeliveryIds,
                    warehouseLocationId, warehouseId, isRunnerToDriver,
                    workUnitIds, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: OmegaStatePickingUpOrderDelivery.MetaPickingUpOrderDelivery?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // For a null nullable property the adapter receives null, and the JsonWriter's
        // serializeNulls setting decides whether that name and value pair appears.
        writer.beginObject()
        writer.name("batch_ids")
        listOfNullableEAdapter.toJson(writer, value_.batchIds)
        writer.name("order_delivery_ids")
        listOfNullableEAdapter.toJson(writer, value_.orderDeliveryIds)
        writer.name("warehouse_location_id")
        nullableLongAdapter.toJson(writer, value_.warehouseLocationId)
        writer.name("warehouse_id")
        nullableLongAdapter.toJson(writer, value_.warehouseId)
        writer.name("is_runner_to_driver")
        booleanAdapter.toJson(writer, value_.isRunnerToDriver)
        writer.name("ordered_work_unit_ids")
        nullableListOfNullableEAdapter.toJson(writer, value_.workUnitIds)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(OmegaStatePickingUpOrderDelivery.MetaPickingUpOrderDelivery)"
}

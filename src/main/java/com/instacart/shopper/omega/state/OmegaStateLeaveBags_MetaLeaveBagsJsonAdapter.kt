/*
 * Converts the meta object of OmegaStateLeaveBags to and from JSON, mapping seven snake_case keys
 * onto MetaLeaveBags properties. batch_ids and order_delivery_ids are required and share one list
 * adapter. The other five keys are optional and tracked by bits 2 to 6 of mask0, so an absent key
 * gets a default: null, or an empty list for ordered_work_unit_ids. fromJson collects every null
 * or missing error and throws them together after the object ends. toJson always writes all seven
 * keys in options order.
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
import kotlin.collections.joinToString

class OmegaStateLeaveBags_MetaLeaveBagsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateLeaveBags.MetaLeaveBags>() {
    /**
     * Branch numbers in fromJson follow this order. Key 3 (warehouse_id) fills warehouseId and
     * key 4 (warehouse_location_id) fills warehouseLocationId, and toJson writes each back under
     * that same key.
     */
    val options: JsonReader.Options = JsonReader.Options.of("batch_ids",
            "order_delivery_ids", "work_unit_id", "warehouse_id", "warehouse_location_id",
            "ordered_work_unit_ids", "drop_off_instructions")

    /**
     * Reads a non-null list of boxed Long values and is used for both batch_ids and
     * order_delivery_ids, so a JSON null for either one comes back null and is turned into an
     * error.
     */
    val listOfNullableEAdapter: JsonAdapter<List<Long>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "batchIds")

    /**
     * Shared by work_unit_id, warehouse_id and warehouse_location_id. A JSON null is accepted and
     * kept as null.
     */
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "workUnitId")

    /**
     * Has the same element type as listOfNullableEAdapter but is typed nullable, so
     * ordered_work_unit_ids may be JSON null without an error.
     */
    val nullableListOfNullableEAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "workUnitIds")

    val nullableDropOffInstructionsAdapter:
            JsonAdapter<OmegaStateLeaveBags.MetaLeaveBags.DropOffInstructions?> =
            moshi.adapter(OmegaStateLeaveBags.MetaLeaveBags.DropOffInstructions::class.java,
            emptySet(), "dropOffInstructions")

    override fun fromJson(reader: JsonReader): OmegaStateLeaveBags.MetaLeaveBags {
        var errors: Set<String?> = emptySet()
        var batchIds: List<Long>? = null
        var orderDeliveryIds: List<Long>? = null
        var workUnitId: Long? = null
        var warehouseId: Long? = null
        var warehouseLocationId: Long? = null
        var workUnitIds: List<Long>? = null
        var dropOffInstructions: OmegaStateLeaveBags.MetaLeaveBags.DropOffInstructions? = null
        // Bits 2 to 6 match option indexes 2 to 6. Each bit is cleared when its key is read,
        // whatever the value, so only absence leaves a bit set.
        var mask0 = -1
        // Required properties that were present but null, so they aren't reported as missing too.
        var batchIdsWasNull = false
        var orderDeliveryIdsWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        // The error is recorded rather than thrown at once, so later keys are
                        // still read and their problems reported in the same exception.
                        errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
                        batchIdsWasNull = true
                    } else {
                        batchIds = value
                    }
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids",
                                reader).message
                        orderDeliveryIdsWasNull = true
                    } else {
                        orderDeliveryIds = value
                    }
                }
                2 -> {
                    workUnitId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    warehouseId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    warehouseLocationId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    // The ordered_work_unit_ids key fills workUnitIds. An explicit null is kept as
                    // null, while an absent key becomes an empty list below.
                    workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    dropOffInstructions = nullableDropOffInstructionsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the two required lists can be missing. The optional keys never add errors.
        if (!batchIdsWasNull && batchIds == null) {
            errors = errors + Util.missingProperty("batchIds", "batch_ids", reader).message
        }
        if (!orderDeliveryIdsWasNull && orderDeliveryIds == null) {
            errors = errors + Util.missingProperty("orderDeliveryIds", "order_delivery_ids",
                    reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -125 is -1 with bits 2 to 6 cleared (-1 - 4 - 8 - 16 - 32 - 64), meaning all five
        // optional keys were present, so the values read pass straight through.
        if (mask0 == -125) {
            return OmegaStateLeaveBags.MetaLeaveBags(batchIds!!, orderDeliveryIds!!, workUnitId,
                    warehouseId, warehouseLocationId, workUnitIds, dropOffInstructions)
        } else {
            // Each absent optional key takes its default. For example, a meta with only the two
            // lists leaves mask0 at -1, which gives null ids, null instructions and an empty
            // workUnitIds.
            return OmegaStateLeaveBags.MetaLeaveBags(
                batchIds!!,
                orderDeliveryIds!!,
                if ((mask0 and (1 shl 2)) != 0) null else workUnitId,
                if ((mask0 and (1 shl 3)) != 0) null else warehouseId,
                if ((mask0 and (1 shl 4)) != 0) null else warehouseLocationId,
                if ((mask0 and (1 shl 5)) != 0) emptyList() else workUnitIds,
                if ((mask0 and (1 shl 6)) != 0) null else dropOffInstructions
            )
        }
    }

    /**
     * The key names match options, so everything written here reads back into the same property,
     * with ordered_work_unit_ids carrying workUnitIds.
     */
    override fun toJson(writer: JsonWriter, value: OmegaStateLeaveBags.MetaLeaveBags?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_ids")
        listOfNullableEAdapter.toJson(writer, value.batchIds)
        writer.name("order_delivery_ids")
        listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
        writer.name("work_unit_id")
        nullableLongAdapter.toJson(writer, value.workUnitId)
        writer.name("warehouse_id")
        nullableLongAdapter.toJson(writer, value.warehouseId)
        writer.name("warehouse_location_id")
        nullableLongAdapter.toJson(writer, value.warehouseLocationId)
        writer.name("ordered_work_unit_ids")
        nullableListOfNullableEAdapter.toJson(writer, value.workUnitIds)
        writer.name("drop_off_instructions")
        nullableDropOffInstructionsAdapter.toJson(writer, value.dropOffInstructions)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("OmegaStateLeaveBags.MetaLeaveBags").append(')')
    }
}

/*
 * Converts bag amount entry metadata between JSON objects and
 * OmegaStateBagAmountEntry.MetaBagAmountEntry using Moshi. The options list fixes which JSON names
 * are read and in what index order. The delegate adapters, taken from the Moshi instance at
 * construction, read and write each value. fromJson collects every null and missing-field problem,
 * throws them as a single JsonDataException, and otherwise uses a bit mask to choose which
 * constructor arguments fall back to defaults. toJson writes the same nine names back in the
 * options order.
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

class OmegaStateBagAmountEntry_MetaBagAmountEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateBagAmountEntry.MetaBagAmountEntry>() {
    /**
     * Position matters: selectName returns the index of the matched name, so 0 is batch_ids and 8
     * is group_items_by_temperature. For optional properties that same index is the bit cleared in
     * _mask0, so reordering this list means changing the when branches and the mask constants
     * together.
     */
    val options: JsonReader.Options = JsonReader.Options.of("batch_ids",
            "order_delivery_ids", "warehouse_location_id", "warehouse_id",
            "ordered_work_unit_ids", "title", "bag_amount_entry_detail_text", "count_required",
            "group_items_by_temperature")

    /**
     * Shared by batch_ids and order_delivery_ids, where a JSON null is reported as an error rather
     * than stored.
     */
    val listOfNullableEAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Long::class.javaObjectType), emptySet(), "batchIds")

    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "warehouseLocationId")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "warehouseId")

    /**
     * Built with the same list type as listOfNullableEAdapter, but used only for
     * ordered_work_unit_ids, whose null result is stored as read.
     */
    val nullableListOfNullableEAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Long::class.javaObjectType), emptySet(), "workUnitIds")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "countRequired")

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateBagAmountEntry.MetaBagAmountEntry)"

    override fun fromJson(reader: JsonReader): OmegaStateBagAmountEntry.MetaBagAmountEntry {
        // Problems are collected and reported together once the object has been read.
        var errors: Set<String?> = emptySet()
        // Bits are cleared as properties with default values are read.
        var _mask0 = -1
        // Bits 0x1, 0x2, 0x4, 0x10, 0x80 and 0x100 belong to the optional properties and are
        // cleared when their names appear. Bits 0x8, 0x20 and 0x40, for the required warehouseId,
        // title and subtitle, are never touched.
        reader.beginObject()
        var batchIds: List<Long>? = null
        var orderDeliveryIds: List<Long>? = null
        var warehouseLocationId: Long? = null
        var warehouseId: Long? = null
        // The _flag_ variables mark a property whose null value was already reported.
        var _flag_warehouseId = false
        var workUnitIds: List<Long>? = null
        var title: String? = null
        var _flag_title = false
        var subtitle: String? = null
        var _flag_subtitle = false
        var countRequired = false
        var groupByTemperature = false
        // A repeated name overwrites the earlier value, and because errors is a Set, an identical
        // message from a repeated null is kept once.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
                    } else {
                        batchIds = value
                    }

                    // -2 is every bit except 0x1. The bit is cleared even when the value was null,
                    // because that case already throws after the loop.
                    _mask0 = _mask0 and -2
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message
                    } else {
                        orderDeliveryIds = value
                    }

                    _mask0 = _mask0 and -3
                }
                2 -> {
                    warehouseLocationId = nullableLongAdapter.fromJson(reader)
                    // An explicit JSON null is accepted and still clears 0x4, so the null read
                    // here is kept instead of the default.
                    _mask0 = _mask0 and -5
                }
                3 -> {
                    // No mask bit is cleared here because warehouseId has no default; its absence
                    // is reported after endObject instead.
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("warehouseId", "warehouse_id", reader).message
                        _flag_warehouseId = true
                    } else {
                        warehouseId = value
                    }
                }
                4 -> {
                    workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
                    // -17 clears 0x10. A JSON null here is stored, unlike for batch_ids.
                    _mask0 = _mask0 and -17
                }
                5 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        _flag_title = true
                    } else {
                        title = value
                    }
                }
                6 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("subtitle", "bag_amount_entry_detail_text",
                                reader).message
                        _flag_subtitle = true
                    } else {
                        subtitle = value
                    }
                }
                7 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("countRequired", "count_required", reader).message
                    } else {
                        countRequired = value
                    }

                    // -129 clears 0x80, and -257 below clears 0x100.
                    _mask0 = _mask0 and -129
                }
                8 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("groupByTemperature",
                                "group_items_by_temperature", reader).message
                    } else {
                        groupByTemperature = value
                    }

                    _mask0 = _mask0 and -257
                }
            }
        }
        reader.endObject()
        // The flag stops a property that was present but null from also being reported as missing.
        if (!_flag_warehouseId && warehouseId == null) {
            errors = errors + Util.missingProperty("warehouseId", "warehouse_id", reader).message
        }
        if (!_flag_title && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (!_flag_subtitle && subtitle == null) {
            errors = errors + Util.missingProperty("subtitle", "bag_amount_entry_detail_text", reader).message
        }
        // Messages are joined with newlines, so a document with a null title and no warehouse_id
        // yields one exception naming both.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -408 is -1 with bits 0x1, 0x2, 0x4, 0x10, 0x80 and 0x100 (407 in total) cleared, meaning
        // every optional name appeared. Otherwise a bit that is still set selects the default: a
        // document without count_required leaves 0x80 set, so countRequired becomes false. The !!
        // calls rely on the errors check above having thrown for any null required value.
        return if (_mask0 == -408) {
            // Every property with a default value was read.
            OmegaStateBagAmountEntry.MetaBagAmountEntry(
                    batchIds = batchIds!!,
                    orderDeliveryIds = orderDeliveryIds!!,
                    warehouseLocationId = warehouseLocationId,
                    warehouseId = warehouseId!!,
                    workUnitIds = workUnitIds,
                    title = title!!,
                    subtitle = subtitle!!,
                    countRequired = countRequired,
                    groupByTemperature = groupByTemperature
            )
        } else {
            // Properties that were absent take their default values.
            OmegaStateBagAmountEntry.MetaBagAmountEntry(
                    batchIds = if (_mask0 and 0x1 == 0) batchIds!! else emptyList(),
                    orderDeliveryIds = if (_mask0 and 0x2 == 0) orderDeliveryIds!! else emptyList(),
                    warehouseLocationId = if (_mask0 and 0x4 == 0) warehouseLocationId else null,
                    warehouseId = warehouseId!!,
                    workUnitIds = if (_mask0 and 0x10 == 0) workUnitIds else emptyList(),
                    title = title!!,
                    subtitle = subtitle!!,
                    countRequired = if (_mask0 and 0x80 == 0) countRequired else false,
                    groupByTemperature = if (_mask0 and 0x100 == 0) groupByTemperature else false
            )
        }
    }

    /**
     * Writes all nine names in options order. Null warehouseLocationId and workUnitIds are passed
     * to their adapters, and how a null is emitted is left to those adapters and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: OmegaStateBagAmountEntry.MetaBagAmountEntry?) {
        // A null top-level value is rejected rather than written as JSON null, as the message
        // says, unless this adapter is wrapped with nullSafe().
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_ids")
        listOfNullableEAdapter.toJson(writer, value_.batchIds)
        writer.name("order_delivery_ids")
        listOfNullableEAdapter.toJson(writer, value_.orderDeliveryIds)
        writer.name("warehouse_location_id")
        nullableLongAdapter.toJson(writer, value_.warehouseLocationId)
        writer.name("warehouse_id")
        longAdapter.toJson(writer, value_.warehouseId)
        writer.name("ordered_work_unit_ids")
        nullableListOfNullableEAdapter.toJson(writer, value_.workUnitIds)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("bag_amount_entry_detail_text")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("count_required")
        booleanAdapter.toJson(writer, value_.countRequired)
        writer.name("group_items_by_temperature")
        booleanAdapter.toJson(writer, value_.groupByTemperature)
        writer.endObject()
    }
}

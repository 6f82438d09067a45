/*
 * Converts ReplacementBatch.Offer to and from a JSON object with sixteen snake_case keys, reading
 * and writing each one through a delegate adapter that is obtained from Moshi once, at
 * construction. fromJson accepts the keys in any order and matches them against options by
 * position. It records which optional keys appeared in a bit mask and collects every null or
 * missing required value into one message before it builds the Offer. Absent keys fall back to the
 * defaults set here (null, empty string, -1 or false), while batch_type has no default and must be
 * present and non-null. toJson writes all sixteen keys back in one fixed order.
 */
package com.instacart.shopper.data.batch.assignment

import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.ISWarehouse
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Every delegate adapter is looked up from moshi when this adapter is built, so a type Moshi
 * cannot handle fails here rather than on the first read.
 */
class ReplacementBatch_OfferJsonAdapter(moshi: Moshi) : JsonAdapter<ReplacementBatch.Offer>() {

    /**
     * A name's position here is the index selectName returns in fromJson, and it also fixes the
     * mask bit: index n clears bit 1 shl n, so zone_id at index 6 clears 0x40. Reordering or
     * inserting names means renumbering the when branches and every mask constant along with it.
     */
    val options: JsonReader.Options = JsonReader.Options.of("batch_type", "driver_id", "suggested_warehouse_locations", "warehouses", "uuid", "id", "zone_id", "batch_tags", "description", "toll", "batch_cta_disabled", "batch_cta_text", "batch_acceptance_eyebrow", "batch_item_count", "should_fetch_batch_info", "is_lockable")

    val iSBatchTypeAdapter: JsonAdapter<ISBatchType> = moshi.adapter<ISBatchType>(
        ISBatchType::class.java, emptySet(), "batchType")

    /**
     * Uses the object type Long, so a JSON null decodes to null instead of failing.
     */
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
        "driverId")

    val nullableListOfNullableEAdapter: JsonAdapter<List<ISWarehouseLocation>?> = moshi.adapter<List<ISWarehouseLocation>?>(Types.newParameterizedType(List::class.java, ISWarehouseLocation::class.java), emptySet(), "suggestedWarehouseLocations")

    val warehousesAdapter: JsonAdapter<List<ISWarehouse>?> = moshi.adapter<List<ISWarehouse>?>(Types.newParameterizedType(List::class.java, ISWarehouse::class.java), emptySet(), "warehouses")

    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "uuid")

    /**
     * One instance serves both id and zone_id, so changing it changes how both keys are read and
     * written.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(),
        "batchId")

    val tagsAdapter: JsonAdapter<List<BatchTag>?> = moshi.adapter<List<BatchTag>?>(Types.newParameterizedType(List::class.java, BatchTag::class.java), emptySet(), "tags")

    val nullableBatchDescriptionAdapter: JsonAdapter<BatchDescription?> = moshi.adapter<BatchDescription?>(BatchDescription::class.java, emptySet(), "description")

    val nullableISTollAdapter: JsonAdapter<ISToll?> = moshi.adapter<ISToll?>(ISToll::class.java, emptySet(), "toll")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "batchCtaDisabled")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "batchCtaText")

    val nullableBatchAcceptanceEyebrowAdapter: JsonAdapter<BatchAcceptanceEyebrow?> = moshi.adapter<BatchAcceptanceEyebrow?>(BatchAcceptanceEyebrow::class.java, emptySet(), "batchAcceptanceEyebrow")

    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "batchItemCount")

    /**
     * Shared by should_fetch_batch_info and is_lockable, which are both optional Boolean?
     * properties.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "shouldFetchBatchInfo")

    /**
     * Reads one JSON object. Unknown keys are skipped, and if a key repeats, the later value
     * replaces the earlier one because each branch only reassigns its result variable. Throws
     * JsonDataException when batch_type is null or absent, or when uuid, id, zone_id or
     * batch_cta_disabled are present as null.
     */
    override fun fromJson(reader: JsonReader): ReplacementBatch.Offer {
        var result0: ISBatchType? = null
        var result1: Long? = null
        var result2: List<ISWarehouseLocation>? = null
        var result3: List<ISWarehouse>? = null
        var result4: String? = null
        // result5 and result6 start at 0 only as placeholders: when their key is absent, the
        // second constructor call substitutes -1 instead.
        var result5 = 0L
        var result6 = 0L
        var result7: List<BatchTag>? = null
        var result8: BatchDescription? = null
        var result9: ISToll? = null
        var result10 = false
        var result11: String? = null
        var result12: BatchAcceptanceEyebrow? = null
        var result13: Int? = null
        var result14: Boolean? = null
        var result15: Boolean? = null

        // Errors accumulate here instead of being thrown at once, so a single exception reports
        // every bad property; because this is a Set, identical messages appear only once.
        var missingProperty: Set<String?> = emptySet()
        reader.beginObject()
        // A cleared bit means the property was present in the JSON
        var mask0 = -1
        // Lets the final check tell the cases apart: a batch_type given as null has already been
        // reported, so it must not be reported again as missing.
        var batchTypeWasNull = false

        while (true) {
            if (!reader.hasNext()) break
            // selectName returns -1 for any name that is not in options.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skipping the name and then the value drops both the unknown key and its
                    // whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
                // batch_type clears no mask bit because it has no default. Its presence is tracked
                // by result0 and batchTypeWasNull instead, so bit 0 always stays set.
                0 -> {
                    val value = this.iSBatchTypeAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("batchType", "batch_type", reader).message
                        batchTypeWasNull = true
                    } else {
                        result0 = value
                    }
                }
                1 -> {
                    result1 = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    result2 = this.nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    result3 = this.warehousesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    val value = this.stringAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("uuid", "uuid", reader).message
                    } else {
                        result4 = value
                    }
                    // The bit is cleared even when the value was null, so a null uuid counts as
                    // present. It is still rejected, because missingProperty is then non-empty
                    // before construction.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    val value = this.longAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("batchId", "id", reader).message
                    } else {
                        result5 = value
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    val value = this.longAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("zoneId", "zone_id", reader).message
                    } else {
                        result6 = value
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    result7 = this.tagsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    result8 = this.nullableBatchDescriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    result9 = this.nullableISTollAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    val value = this.booleanAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("batchCtaDisabled", "batch_cta_disabled", reader).message
                    } else {
                        result10 = value
                    }
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    result11 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    result12 = this.nullableBatchAcceptanceEyebrowAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    result13 = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    result14 = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    result15 = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
            }
        }
        reader.endObject()
        // result0 is still null here without the flag only when batch_type never appeared. For
        // example, an object holding only uuid adds a missing-property error for batchType.
        if (!batchTypeWasNull && result0 == null) {
            missingProperty = missingProperty + Util.missingProperty("batchType", "batch_type", reader).message
        }

        // Throwing here means the !! on result0 and result4 below cannot fail: batch_type was
        // non-null, and uuid was either non-null or absent, and an absent uuid is replaced by ""
        // in the second branch.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }

        // 0xffff0001 is the mask after bits 1 through 15 have all been cleared, meaning every key
        // from driver_id to is_lockable appeared. Bit 0 and the upper sixteen bits stay set from
        // -1. Only in this case are the parsed values passed through unchanged.
        if (mask0 == 0xffff0001.toInt()) {
            return ReplacementBatch.Offer(
                batchType = result0!!,
                driverId = result1,
                suggestedWarehouseLocations = result2,
                warehouses = result3,
                uuid = result4!!,
                batchId = result5,
                zoneId = result6,
                tags = result7,
                description = result8,
                toll = result9,
                batchCtaDisabled = result10,
                batchCtaText = result11,
                batchAcceptanceEyebrow = result12,
                batchItemCount = result13,
                shouldFetchBatchInfo = result14,
                isLockable = result15
            )
        } else {
            // At least one optional key was absent, so each property checks its own bit, and a bit
            // that is still set selects the default. Example: for JSON holding only batch_type and
            // id 7, only 0x20 is cleared, giving batchId 7, zoneId -1, uuid "" and
            // batchCtaDisabled false.
            return ReplacementBatch.Offer(
                batchType = result0!!,
                driverId = if ((mask0 and 0x2) != 0) null else result1,
                suggestedWarehouseLocations = if ((mask0 and 0x4) != 0) null else result2,
                warehouses = if ((mask0 and 0x8) != 0) null else result3,
                uuid = if ((mask0 and 0x10) != 0) "" else result4!!,
                batchId = if ((mask0 and 0x20) != 0) -1L else result5,
                zoneId = if ((mask0 and 0x40) != 0) -1L else result6,
                tags = if ((mask0 and 0x80) != 0) null else result7,
                description = if ((mask0 and 0x100) != 0) null else result8,
                toll = if ((mask0 and 0x200) != 0) null else result9,
                batchCtaDisabled = if ((mask0 and 0x400) != 0) false else result10,
                batchCtaText = if ((mask0 and 0x800) != 0) null else result11,
                batchAcceptanceEyebrow = if ((mask0 and 0x1000) != 0) null else result12,
                batchItemCount = if ((mask0 and 0x2000) != 0) null else result13,
                shouldFetchBatchInfo = if ((mask0 and 0x4000) != 0) null else result14,
                isLockable = if ((mask0 and 0x8000) != 0) null else result15,
            )
        }
    }

    /**
     * Writes all sixteen keys in the same order as options. batch_type, uuid, id, zone_id and
     * batch_cta_disabled go through adapters that do not take null. Null optional values go to the
     * nullable adapters, and whether such a key then appears as null or is dropped depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ReplacementBatch.Offer?) {
        if (value == null) {
            // Rejects a null Offer before anything is written, so the writer is left untouched.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_type")
        this.iSBatchTypeAdapter.toJson(writer, value.batchType)
        writer.name("driver_id")
        this.nullableLongAdapter.toJson(writer, value.driverId)
        writer.name("suggested_warehouse_locations")
        this.nullableListOfNullableEAdapter.toJson(writer, value.suggestedWarehouseLocations)
        writer.name("warehouses")
        this.warehousesAdapter.toJson(writer, value.warehouses)
        writer.name("uuid")
        this.stringAdapter.toJson(writer, value.uuid)
        writer.name("id")
        this.longAdapter.toJson(writer, value.batchId)
        writer.name("zone_id")
        this.longAdapter.toJson(writer, value.zoneId)
        writer.name("batch_tags")
        this.tagsAdapter.toJson(writer, value.tags)
        writer.name("description")
        this.nullableBatchDescriptionAdapter.toJson(writer, value.description)
        writer.name("toll")
        this.nullableISTollAdapter.toJson(writer, value.toll)
        writer.name("batch_cta_disabled")
        this.booleanAdapter.toJson(writer, value.batchCtaDisabled)
        writer.name("batch_cta_text")
        this.nullableStringAdapter.toJson(writer, value.batchCtaText)
        writer.name("batch_acceptance_eyebrow")
        this.nullableBatchAcceptanceEyebrowAdapter.toJson(writer, value.batchAcceptanceEyebrow)
        writer.name("batch_item_count")
        this.nullableIntAdapter.toJson(writer, value.batchItemCount)
        writer.name("should_fetch_batch_info")
        this.nullableBooleanAdapter.toJson(writer, value.shouldFetchBatchInfo)
        writer.name("is_lockable")
        this.nullableBooleanAdapter.toJson(writer, value.isLockable)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type when printed; 43 only sizes the builder's initial
     * buffer, which grows as needed.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ReplacementBatch.Offer").append(')')
    }
}

/*
 * Converts OmegaStateScanCode.MetaScanCode to and from a JSON object whose snake_case keys map to
 * differently named properties, for example scan_code_detail_text to subtitle and
 * ordered_work_unit_ids to workUnitIds. fromJson records in a bitmask which of the ten keys
 * appeared and rejects a null for either of the two id lists read by the shared non-null list
 * adapter. If every key appeared, it calls the constructor directly; otherwise it calls the
 * defaults-aware constructor reflectively, passing the mask. toJson writes all ten keys back in
 * the same order, reusing one adapter for properties that share a type.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateScanCode_MetaScanCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateScanCode.MetaScanCode>() {
    /**
     * Position i in this list is both the selectName result handled in fromJson and the owner of
     * mask bit 2^i, for i from 0 to 9.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
            "batch_ids", "order_delivery_ids", "warehouse_location_id",
            "warehouse_id", "title", "scan_code_detail_text", "enable_auto_dismiss_scan_code_screen",
            "detrimental_action", "item_audit_required", "ordered_work_unit_ids")

    /**
     * Shared by batch_ids and order_delivery_ids; for both, a JSON null is reported as an error.
     */
    val listOfNullableEAdapter: JsonAdapter<List<Long>> =
            moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java,
                    Long::class.javaObjectType), emptySet(), "batchIds")

    /**
     * Shared by both warehouse ids; in the same way, the String adapter serves title and subtitle,
     * and the Boolean adapter serves both flags.
     */
    val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "warehouseLocationId")

    val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "title")

    val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "autoDismissScanCode")

    val nullableDetrimentalActionAdapter: JsonAdapter<DetrimentalAction?> =
            moshi.adapter<DetrimentalAction?>(DetrimentalAction::class.java, emptySet(), "detrimentalAction")

    /**
     * Has the same element type as the list adapter above but accepts null, so a null
     * ordered_work_unit_ids is kept instead of being reported.
     */
    val nullableListOfNullableEAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter<List<Long>?>(Types.newParameterizedType(List::class.java,
                    Long::class.javaObjectType), emptySet(), "workUnitIds")

    override fun fromJson(reader: JsonReader): OmegaStateScanCode.MetaScanCode {
        // All null property errors are collected and thrown together after reading.
        var errors: Set<String?> = emptySet()
        var batchIds: List<Long>? = null
        var orderDeliveryIds: List<Long>? = null
        var warehouseLocationId: Long? = null
        var warehouseId: Long? = null
        var title: String? = null
        var subtitle: String? = null
        var autoDismissScanCode: Boolean? = null
        var detrimentalAction: DetrimentalAction? = null
        var itemAuditRequired: Boolean? = null
        var workUnitIds: List<Long>? = null
        // A set bit means the property was absent and its default value applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val batchIdsValue = listOfNullableEAdapter.fromJson(reader)
                    if (batchIdsValue == null) {
                        errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
                    } else {
                        batchIds = batchIdsValue
                    }
                    // The bit is cleared even when the list was null, so the key counts as present
                    // and the null is left to the error check after the loop.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    val orderDeliveryIdsValue = listOfNullableEAdapter.fromJson(reader)
                    if (orderDeliveryIdsValue == null) {
                        errors = errors + Util.unexpectedNull("orderDeliveryIds",
                                "order_delivery_ids", reader).message
                    } else {
                        orderDeliveryIds = orderDeliveryIdsValue
                    }
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    // For nullable properties an explicit JSON null still clears the bit, so null
                    // is passed to the constructor instead of the property's default.
                    warehouseLocationId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    warehouseId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    autoDismissScanCode = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    detrimentalAction = nullableDetrimentalActionAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    itemAuditRequired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and (512.inv())
                }
                -1 -> {
                    // An unknown key's name and value are both consumed so that the loop stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the two id lists can add errors; absent keys are not errors because their bits stay
        // set and the constructor substitutes defaults.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -1024 is -1 with the low ten bits cleared, so every key appeared, and the casts hold
        // because null id lists have already thrown. A payload containing only batch_ids leaves
        // mask0 at -2, so the else branch runs.
        if (mask0 == -1024) {
            return OmegaStateScanCode.MetaScanCode(
                    batchIds = batchIds as List<Long>,
                    orderDeliveryIds = orderDeliveryIds as List<Long>,
                    warehouseLocationId = warehouseLocationId,
                    warehouseId = warehouseId,
                    title = title,
                    subtitle = subtitle,
                    autoDismissScanCode = autoDismissScanCode,
                    detrimentalAction = detrimentalAction,
                    itemAuditRequired = itemAuditRequired,
                    workUnitIds = workUnitIds)
        } else {
            // The Kotlin constructor that takes an extra Int mask and a DefaultConstructorMarker
            // uses each parameter's default wherever the matching mask bit is set. It is looked up
            // and made accessible on each call to this branch, and the listed parameter types must
            // match the primary constructor's parameters in order.
            return OmegaStateScanCode.MetaScanCode::class.java.getDeclaredConstructor(
                    List::class.java, List::class.java, Long::class.javaObjectType,
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, DetrimentalAction::class.java,
                    Boolean::class.javaObjectType, List::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { isAccessible = true }.newInstance(
                    batchIds,
                    orderDeliveryIds,
                    warehouseLocationId,
                    warehouseId,
                    title,
                    subtitle,
                    autoDismissScanCode,
                    detrimentalAction,
                    itemAuditRequired,
                    workUnitIds,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OmegaStateScanCode.MetaScanCode?) {
        // A null value is rejected rather than written as JSON null; writing one requires wrapping
        // the adapter with nullSafe.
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
        nullableLongAdapter.toJson(writer, value_.warehouseId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        // subtitle is written under scan_code_detail_text, the same key fromJson reads at position
        // 5, so output read back here yields an equal subtitle.
        writer.name("scan_code_detail_text")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("enable_auto_dismiss_scan_code_screen")
        nullableBooleanAdapter.toJson(writer, value_.autoDismissScanCode)
        writer.name("detrimental_action")
        nullableDetrimentalActionAdapter.toJson(writer, value_.detrimentalAction)
        writer.name("item_audit_required")
        nullableBooleanAdapter.toJson(writer, value_.itemAuditRequired)
        writer.name("ordered_work_unit_ids")
        // workUnitIds goes through the nullable list adapter, so a null value is passed to the
        // writer instead of being rejected.
        nullableListOfNullableEAdapter.toJson(writer, value_.workUnitIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateScanCode.MetaScanCode)"
}

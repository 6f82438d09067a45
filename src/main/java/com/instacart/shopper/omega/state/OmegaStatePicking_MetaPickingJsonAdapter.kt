/*
 * Converts MetaPicking to and from a JSON object with eighteen snake_case keys, keeping one Moshi
 * adapter per value shape, fetched once in the constructor and shared by every key of that shape.
 * fromJson reads keys in any order and records in a bit mask which optional properties appeared.
 * It collects null and missing-key errors and throws them together after the object ends.
 * warehouse_id has no default and is tracked by its value instead of a bit. When every optional
 * key appeared, the constructor receives the parsed values; otherwise fromJson itself substitutes
 * an explicit default for each absent property.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.meta.WifiSetting
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class OmegaStatePicking_MetaPickingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OmegaStatePicking.MetaPicking>() {
    /**
     * selectName returns a key's position in this list, from 0 for batch_ids to 17 for
     * show_bag_temperature_sorting_information_sheet. Position n maps to branch n and mask bit 1
     * shl n, so adding or moving a name means renumbering the branches, the bits and the final
     * mask constant together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids",
            "warehouse_location_id", "warehouse_id", "ordered_work_unit_ids", "wifi_setting",
            "item_restriction_note", "pick_to_light_enabled", "pick_to_light_automation",
            "pick_to_light_m3_education", "hide_in_review_tab", "hide_order_changes",
            "no_customer_interactions", "on_item_not_found_pick_later",
            "removed_forcemark_when_wrong_item_scanned", "skip_item_limit_validations",
            "show_shop_only_batch_education", "show_bag_temperature_sorting_information_sheet")

    /**
     * Serves both batch_ids and order_delivery_ids. fromJson rejects a null list but accepts any
     * elements, and toJson writes both lists back through the same adapter.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Long?>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "batchIds")

    /**
     * Used only for warehouse_location_id; warehouse_id goes through longAdapter because that
     * property is a non-null Long.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "warehouseLocationId")

    /**
     * warehouse_id is the one property with no default, so fromJson requires it to be present and
     * non-null.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "warehouseId")

    /**
     * Its result is stored without a null check, so ordered_work_unit_ids may be JSON null, unlike
     * the other two lists.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<Long?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "workUnitIds")

    private val nullableWifiSettingAdapter: JsonAdapter<WifiSetting?> =
            moshi.adapter(WifiSetting::class.java, emptySet(), "wifiSetting")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "itemRestrictionNote")

    /**
     * One adapter serves all nine boolean keys, for both reading and writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "pickToLightEnabled")

    /**
     * Although typed as nullable, this adapter's null results are reported as errors by fromJson.
     * So pick_to_light_automation may be absent, which gives NONE, but may not be null.
     * pick_to_light_m3_education follows the same rule, with NO_COACHMARKS as its default.
     */
    private val pickToLightAutomationAdapter: JsonAdapter<PickToLightAutomation?> =
            moshi.adapter(PickToLightAutomation::class.java, emptySet(), "pickToLightAutomation")

    private val pickToLightM3FlowAdapter: JsonAdapter<PickToLightM3Flow> =
            moshi.adapter(PickToLightM3Flow::class.java, emptySet(), "p2lM3Education")

    override fun fromJson(reader: JsonReader): OmegaStatePicking.MetaPicking {
        // Messages are kept in a Set, so a repeated message is stored once. Nothing is thrown
        // until the whole object is read, which gives one exception listing every null or missing
        // required value.
        var errors: Set<String?> = emptySet()
        var batchIds: List<Long?>? = null
        var orderDeliveryIds: List<Long?>? = null
        var warehouseLocationId: Long? = null
        var warehouseId: Long? = null
        // Lets the check after the loop tell a warehouse_id that was present but null from one
        // that never appeared.
        var warehouseIdWasNull = false
        var workUnitIds: List<Long?>? = null
        var wifiSetting: WifiSetting? = null
        var itemRestrictionNote: String? = null
        // The boolean locals start at false only as placeholders. For an absent key the default
        // branch uses its own constant and ignores the local.
        var pickToLightEnabled = false
        var pickToLightAutomation: PickToLightAutomation? = null
        var p2lM3Education: PickToLightM3Flow? = null
        var hideInReviewTab = false
        var hideOrderChanges = false
        var noCustomerInteractions = false
        var onItemNotFoundPickLater = false
        var removedForcemarkWhenWrongItemScanned = false
        var skipItemLimitValidations = false
        var showShopOnlyBatchEducation = false
        var showBagTemperatureSortingInformationSheet = false
        // Every bit starts set, and key n clears bit 1 shl n even when its value is null; bit 0x8
        // belongs to warehouse_id and is never cleared. After the loop a set bit selects the
        // default: emptyList() for the three lists, null for warehouseLocationId, wifiSetting and
        // itemRestrictionNote, false for the booleans, and NONE or NO_COACHMARKS for the enums.
        // Example: a body with only warehouse_id and hide_order_changes clears just 0x800, so
        // mask0 is (0x800).inv() and all the other properties take their defaults.
        var mask0 = -1
        reader.beginObject()
        // A repeated key overwrites the earlier value, but an error recorded for an earlier null
        // occurrence stays in errors.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val batchIdsValue = listOfNullableEAdapter.fromJson(reader)
                    // A null list becomes an error, yet the bit below is still cleared. The thrown
                    // errors keep the null from ever reaching the constructor.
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
                    // Nullable property: an explicit JSON null is stored and counts as present,
                    // which ends in the same null that the absent default gives.
                    warehouseLocationId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4).inv()
                }
                3 -> {
                    // Required property: tracked by value instead of by mask bit
                    val warehouseIdValue = longAdapter.fromJson(reader)
                    if (warehouseIdValue == null) {
                        errors = errors + Util.unexpectedNull("warehouseId", "warehouse_id",
                                reader).message
                        warehouseIdWasNull = true
                    } else {
                        warehouseId = warehouseIdValue
                    }
                }
                4 -> {
                    // JSON null is kept as null here, whereas leaving the key out yields
                    // emptyList() in the default branch.
                    workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10).inv()
                }
                5 -> {
                    wifiSetting = nullableWifiSettingAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20).inv()
                }
                6 -> {
                    itemRestrictionNote = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40).inv()
                }
                7 -> {
                    val pickToLightEnabledValue = booleanAdapter.fromJson(reader)
                    if (pickToLightEnabledValue == null) {
                        errors = errors + Util.unexpectedNull("pickToLightEnabled",
                                "pick_to_light_enabled", reader).message
                    } else {
                        pickToLightEnabled = pickToLightEnabledValue
                    }

                    mask0 = mask0 and (0x80).inv()
                }
                8 -> {
                    val pickToLightAutomationValue = pickToLightAutomationAdapter.fromJson(reader)
                    // Enum values follow the same rule as the required lists: null is collected as
                    // an error, and the bit is cleared regardless.
                    if (pickToLightAutomationValue == null) {
                        errors = errors + Util.unexpectedNull("pickToLightAutomation",
                                "pick_to_light_automation", reader).message
                    } else {
                        pickToLightAutomation = pickToLightAutomationValue
                    }

                    mask0 = mask0 and (0x100).inv()
                }
                9 -> {
                    val p2lM3EducationValue = pickToLightM3FlowAdapter.fromJson(reader)
                    if (p2lM3EducationValue == null) {
                        errors = errors + Util.unexpectedNull("p2lM3Education",
                                "pick_to_light_m3_education", reader).message
                    } else {
                        p2lM3Education = p2lM3EducationValue
                    }

                    mask0 = mask0 and (0x200).inv()
                }
                10 -> {
                    // Each required boolean reports a JSON null as an error and still clears its
                    // bit, so the nine boolean branches differ only in key, local and bit.
                    val hideInReviewTabValue = booleanAdapter.fromJson(reader)
                    if (hideInReviewTabValue == null) {
                        errors = errors + Util.unexpectedNull("hideInReviewTab",
                                "hide_in_review_tab", reader).message
                    } else {
                        hideInReviewTab = hideInReviewTabValue
                    }

                    mask0 = mask0 and (0x400).inv()
                }
                11 -> {
                    val hideOrderChangesValue = booleanAdapter.fromJson(reader)
                    if (hideOrderChangesValue == null) {
                        errors = errors + Util.unexpectedNull("hideOrderChanges",
                                "hide_order_changes", reader).message
                    } else {
                        hideOrderChanges = hideOrderChangesValue
                    }

                    mask0 = mask0 and (0x800).inv()
                }
                12 -> {
                    val noCustomerInteractionsValue = booleanAdapter.fromJson(reader)
                    if (noCustomerInteractionsValue == null) {
                        errors = errors + Util.unexpectedNull("noCustomerInteractions",
                                "no_customer_interactions", reader).message
                    } else {
                        noCustomerInteractions = noCustomerInteractionsValue
                    }

                    mask0 = mask0 and (0x1000).inv()
                }
                13 -> {
                    val onItemNotFoundPickLaterValue = booleanAdapter.fromJson(reader)
                    if (onItemNotFoundPickLaterValue == null) {
                        errors = errors + Util.unexpectedNull("onItemNotFoundPickLater",
                                "on_item_not_found_pick_later", reader).message
                    } else {
                        onItemNotFoundPickLater = onItemNotFoundPickLaterValue
                    }

                    mask0 = mask0 and (0x2000).inv()
                }
                14 -> {
                    val removedForcemarkWhenWrongItemScannedValue = booleanAdapter.fromJson(reader)
                    if (removedForcemarkWhenWrongItemScannedValue == null) {
                        errors = errors + Util.unexpectedNull("removedForcemarkWhenWrongItemScanned",
                                "removed_forcemark_when_wrong_item_scanned", reader).message
                    } else {
                        removedForcemarkWhenWrongItemScanned = removedForcemarkWhenWrongItemScannedValue
                    }

                    mask0 = mask0 and (0x4000).inv()
                }
                15 -> {
                    val skipItemLimitValidationsValue = booleanAdapter.fromJson(reader)
                    if (skipItemLimitValidationsValue == null) {
                        errors = errors + Util.unexpectedNull("skipItemLimitValidations",
                                "skip_item_limit_validations", reader).message
                    } else {
                        skipItemLimitValidations = skipItemLimitValidationsValue
                    }

                    mask0 = mask0 and (0x8000).inv()
                }
                16 -> {
                    val showShopOnlyBatchEducationValue = booleanAdapter.fromJson(reader)
                    if (showShopOnlyBatchEducationValue == null) {
                        errors = errors + Util.unexpectedNull("showShopOnlyBatchEducation",
                                "show_shop_only_batch_education", reader).message
                    } else {
                        showShopOnlyBatchEducation = showShopOnlyBatchEducationValue
                    }

                    mask0 = mask0 and (0x10000).inv()
                }
                17 -> {
                    val showBagTemperatureSortingInformationSheetValue = booleanAdapter.fromJson(reader)
                    if (showBagTemperatureSortingInformationSheetValue == null) {
                        errors = errors + Util.unexpectedNull("showBagTemperatureSortingInformationSheet",
                                "show_bag_temperature_sorting_information_sheet", reader).message
                    } else {
                        showBagTemperatureSortingInformationSheet =
                                showBagTemperatureSortingInformationSheetValue
                    }

                    mask0 = mask0 and (0x20000).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed whole, nested values included, so extra keys in
                    // the input are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing-property error is added only if warehouse_id never appeared. A present null
        // already produced unexpectedNull and set the flag, so each case yields exactly one
        // message.
        if (!warehouseIdWasNull && warehouseId == null) {
            errors = errors + Util.missingProperty("warehouseId", "warehouse_id", reader).message
        }
        if (errors.isNotEmpty()) {
            // Report every missing or null property at once
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The warehouse_id bit (0x8) is never cleared, so this means every property was present
        return if (mask0 == (0x3fff7).inv()) {
            // Taken only when every optional key appeared; for example, all eighteen keys give
            // mask0 == (0x3fff7).inv(), with bits 0x1 to 0x20000 cleared except 0x8. warehouseId!!
            // cannot fail in either branch, because a null or absent warehouse_id has already
            // thrown. The list casts do not inspect elements, and the enum casts never see null,
            // since a null enum value was reported as an error.
            @Suppress("UNCHECKED_CAST")
            OmegaStatePicking.MetaPicking(
                    batchIds = batchIds as List<Long>,
                    orderDeliveryIds = orderDeliveryIds as List<Long>,
                    warehouseLocationId = warehouseLocationId,
                    warehouseId = warehouseId!!,
                    workUnitIds = workUnitIds as List<Long>?,
                    wifiSetting = wifiSetting,
                    itemRestrictionNote = itemRestrictionNote,
                    pickToLightEnabled = pickToLightEnabled,
                    pickToLightAutomation = pickToLightAutomation as PickToLightAutomation,
                    p2lM3Education = p2lM3Education as PickToLightM3Flow,
                    hideInReviewTab = hideInReviewTab,
                    hideOrderChanges = hideOrderChanges,
                    noCustomerInteractions = noCustomerInteractions,
                    onItemNotFoundPickLater = onItemNotFoundPickLater,
                    removedForcemarkWhenWrongItemScanned = removedForcemarkWhenWrongItemScanned,
                    skipItemLimitValidations = skipItemLimitValidations,
                    showShopOnlyBatchEducation = showShopOnlyBatchEducation,
                    showBagTemperatureSortingInformationSheet = showBagTemperatureSortingInformationSheet
            )
        } else {
            // Absent properties take their default values
            @Suppress("UNCHECKED_CAST")
            OmegaStatePicking.MetaPicking(
                    batchIds = if ((mask0 and 0x1) != 0) emptyList() else batchIds as List<Long>,
                    orderDeliveryIds = if ((mask0 and 0x2) != 0) emptyList()
                            else orderDeliveryIds as List<Long>,
                    warehouseLocationId = if ((mask0 and 0x4) != 0) null else warehouseLocationId,
                    warehouseId = warehouseId!!,
                    workUnitIds = if ((mask0 and 0x10) != 0) emptyList()
                            else workUnitIds as List<Long>?,
                    wifiSetting = if ((mask0 and 0x20) != 0) null else wifiSetting,
                    itemRestrictionNote = if ((mask0 and 0x40) != 0) null else itemRestrictionNote,
                    pickToLightEnabled = if ((mask0 and 0x80) != 0) false else pickToLightEnabled,
                    pickToLightAutomation = if ((mask0 and 0x100) != 0) PickToLightAutomation.NONE
                            else pickToLightAutomation as PickToLightAutomation,
                    p2lM3Education = if ((mask0 and 0x200) != 0) PickToLightM3Flow.NO_COACHMARKS
                            else p2lM3Education as PickToLightM3Flow,
                    hideInReviewTab = if ((mask0 and 0x400) != 0) false else hideInReviewTab,
                    hideOrderChanges = if ((mask0 and 0x800) != 0) false else hideOrderChanges,
                    noCustomerInteractions = if ((mask0 and 0x1000) != 0) false
                            else noCustomerInteractions,
                    onItemNotFoundPickLater = if ((mask0 and 0x2000) != 0) false
                            else onItemNotFoundPickLater,
                    removedForcemarkWhenWrongItemScanned = if ((mask0 and 0x4000) != 0) false
                            else removedForcemarkWhenWrongItemScanned,
                    skipItemLimitValidations = if ((mask0 and 0x8000) != 0) false
                            else skipItemLimitValidations,
                    showShopOnlyBatchEducation = if ((mask0 and 0x10000) != 0) false
                            else showShopOnlyBatchEducation,
                    showBagTemperatureSortingInformationSheet = if ((mask0 and 0x20000) != 0) false
                            else showBagTemperatureSortingInformationSheet
            )
        }
    }

    /**
     * Passes all eighteen keys to the writer in option order, whatever their values. Nullable
     * properties hand null to their adapter, and the JsonWriter's serializeNulls setting decides
     * whether that pair appears.
     */
    override fun toJson(writer: JsonWriter, value_: OmegaStatePicking.MetaPicking?) {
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
        // warehouseId is a non-null Long, so the primitive adapter receives a number here.
        longAdapter.toJson(writer, value_.warehouseId)
        writer.name("ordered_work_unit_ids")
        nullableListOfNullableEAdapter.toJson(writer, value_.workUnitIds)
        writer.name("wifi_setting")
        nullableWifiSettingAdapter.toJson(writer, value_.wifiSetting)
        writer.name("item_restriction_note")
        nullableStringAdapter.toJson(writer, value_.itemRestrictionNote)
        writer.name("pick_to_light_enabled")
        booleanAdapter.toJson(writer, value_.pickToLightEnabled)
        writer.name("pick_to_light_automation")
        pickToLightAutomationAdapter.toJson(writer, value_.pickToLightAutomation)
        writer.name("pick_to_light_m3_education")
        pickToLightM3FlowAdapter.toJson(writer, value_.p2lM3Education)
        writer.name("hide_in_review_tab")
        booleanAdapter.toJson(writer, value_.hideInReviewTab)
        writer.name("hide_order_changes")
        booleanAdapter.toJson(writer, value_.hideOrderChanges)
        writer.name("no_customer_interactions")
        booleanAdapter.toJson(writer, value_.noCustomerInteractions)
        writer.name("on_item_not_found_pick_later")
        booleanAdapter.toJson(writer, value_.onItemNotFoundPickLater)
        writer.name("removed_forcemark_when_wrong_item_scanned")
        booleanAdapter.toJson(writer, value_.removedForcemarkWhenWrongItemScanned)
        writer.name("skip_item_limit_validations")
        booleanAdapter.toJson(writer, value_.skipItemLimitValidations)
        writer.name("show_shop_only_batch_education")
        booleanAdapter.toJson(writer, value_.showShopOnlyBatchEducation)
        writer.name("show_bag_temperature_sorting_information_sheet")
        booleanAdapter.toJson(writer, value_.showBagTemperatureSortingInformationSheet)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(OmegaStatePicking.MetaPicking)"
}
